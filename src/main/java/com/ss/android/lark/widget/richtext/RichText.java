/*
 * Rich text of a message or post: its plain text and the urls it links to. Serializable so it can
 * travel in a Bundle.
 */
package com.ss.android.lark.widget.richtext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RichText implements Serializable {
    private final String text;
    private final List<String> urls;

    public RichText(String text, List<String> urls) {
        this.text = text == null ? "" : text;
        this.urls = urls == null ? new ArrayList<>() : urls;
    }

    public String getText() {
        return text;
    }

    public List<String> getUrls() {
        return urls;
    }
}
