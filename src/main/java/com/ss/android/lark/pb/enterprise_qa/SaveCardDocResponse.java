/*
 * The document an answer card was saved to.
 */
package com.ss.android.lark.pb.enterprise_qa;

public class SaveCardDocResponse {
    public final String doc_url;

    public SaveCardDocResponse(String doc_url) {
        this.doc_url = doc_url;
    }

    public SaveCardDocResponse() {
        this(null);
    }
}
