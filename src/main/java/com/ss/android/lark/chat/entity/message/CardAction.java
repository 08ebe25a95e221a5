/*
 * One action of a card message; openUrl is where it leads, per platform.
 */
package com.ss.android.lark.chat.entity.message;

public class CardAction {
    private final OpenUrl openUrl;

    public CardAction(OpenUrl openUrl) {
        this.openUrl = openUrl;
    }

    public OpenUrl getOpenUrl() {
        return openUrl;
    }

    public static class OpenUrl {
        private final String androidUrl;

        public OpenUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }
    }
}
