/*
 * The MyAI chat entered.
 */
package com.ss.android.lark.pb.office_ai;

public class EnterMyAIChatResponse {
    public final String chat_id;

    public EnterMyAIChatResponse(String chat_id) {
        this.chat_id = chat_id;
    }

    /**
     * Leaves the chat id null; the field is final, so it stays null.
     */
    public EnterMyAIChatResponse() {
        this(null);
    }
}
