/*
 * Mail statistics events sent to analytics.
 */
package com.ss.android.lark.mail.impl.monitor;

public final class NewStatistics {
    /**
     * Sent as the lower-cased enum name, so renaming a constant changes the reported value.
     */
    public enum ImageMenuAction {
        SHARE_TO_CHAT, SAVE, FORWARD
    }

    /**
     * Constant names are sent as they are (for example "blank_mail"), which is why they are lower
     * case.
     */
    public enum MyaiSceneType {
        blank_mail, selected_content, unselect_content
    }

    private NewStatistics() {
    }

    /**
     * A null map gives an empty string; otherwise Map.toString, so {"k": "v"} is sent as "{k=v}".
     */
    private static String extra(java.util.Map<String, String> extra) {
        return extra == null ? "" : extra.toString();
    }

    public static void reportPanelShow(String from, String globalId) {
        MailAnalytics.send("email_myai_panel_show", from, globalId);
    }

    /**
     * Both flags are sent as the strings "true" or "false".
     */
    public static void reportPanelView(MyaiSceneType scene, boolean hasSelected, boolean hasContent) {
        MailAnalytics.send("email_myai_panel_view", scene.name(), String.valueOf(hasSelected), String.valueOf(hasContent));
    }

    public static void reportInvokeAI(boolean hasSelected) {
        MailAnalytics.send("email_myai_invoke", String.valueOf(hasSelected));
    }

    /**
     * round is sent as a decimal string, so round 2 with a retry gives "2" and "true".
     */
    public static void reportTaskRequest(String globalId, String action, int round, boolean isRetry, String taskId) {
        MailAnalytics.send("email_myai_task_request", globalId, action, String.valueOf(round), String.valueOf(isRetry), taskId);
    }

    public static void reportPanelClick(MyaiSceneType scene, boolean hasSelected, java.util.Map<String, String> extra, String click, String action) {
        // String.valueOf turns a null action into the text "null", while a null click is passed on
        // as null.
        MailAnalytics.send("email_myai_panel_click", scene.name(), String.valueOf(hasSelected), extra(extra), click, String.valueOf(action));
    }

    public static void reportInlineAIClick(String click) {
        MailAnalytics.send("email_myai_click", click);
    }

    public static void reportDiscardDialogView(MyaiSceneType scene, boolean hasSelected, java.util.Map<String, String> extra) {
        MailAnalytics.send("email_myai_discard_view", scene.name(), String.valueOf(hasSelected), extra(extra));
    }

    public static void reportDiscardDialogClick(String click) {
        MailAnalytics.send("email_myai_discard_click", click);
    }

    public static void reportApplyResult(String scenario, String action, int rounds) {
        MailAnalytics.send("email_myai_apply", scenario, action, String.valueOf(rounds));
    }

    public static void reportFeedback(String scenario, String taskId, boolean like, String action) {
        MailAnalytics.send("email_myai_feedback", scenario, taskId, String.valueOf(like), action);
    }

    public static void trackImageMenuClick(ImageMenuAction action) {
        // For example, SHARE_TO_CHAT is sent as "share_to_chat".
        MailAnalytics.send("email_image_menu_click", action.name().toLowerCase());
    }
}
