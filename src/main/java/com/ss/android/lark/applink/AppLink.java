/*
 * An app link being opened: its full URL.
 */
package com.ss.android.lark.applink;

public class AppLink {
    private final String url;

    public AppLink(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
