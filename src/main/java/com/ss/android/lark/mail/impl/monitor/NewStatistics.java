/*
 * Mail statistics events sent to analytics.
 */
package com.ss.android.lark.mail.impl.monitor;

public final class NewStatistics {
    public enum ImageMenuAction {
        SHARE_TO_CHAT, SAVE, FORWARD
    }

    private NewStatistics() {
    }

    public static void trackImageMenuClick(ImageMenuAction action) {
        MailAnalytics.send("email_image_menu_click", action.name().toLowerCase());
    }
}
