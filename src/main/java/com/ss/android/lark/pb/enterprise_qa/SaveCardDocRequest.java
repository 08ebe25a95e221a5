/*
 * Asks to save an answer card as a document.
 */
package com.ss.android.lark.pb.enterprise_qa;

public class SaveCardDocRequest {
    public final String card_id;

    public SaveCardDocRequest(String card_id) {
        this.card_id = card_id;
    }

    public SaveCardDocRequest() {
        this(null);
    }
}
