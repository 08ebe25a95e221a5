/*
 * An entry of the inline AI panel: its id, type (quick action, history prompt...), label and the
 * text it puts into the input.
 */
package com.ss.android.lark.inline.ai.api.ui;

public class Prompt {
    private final String id;
    private final String type;
    private final String text;
    private final String originText;

    public Prompt(String id, String type, String text, String originText) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.originText = originText;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getOriginText() {
        return originText;
    }
}
