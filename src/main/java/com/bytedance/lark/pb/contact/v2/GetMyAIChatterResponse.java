/*
 * The MyAI chatter of the user: its id and name.
 */
package com.bytedance.lark.pb.contact.v2;

public class GetMyAIChatterResponse {
    public final String chatter_id;
    public final String name;

    public GetMyAIChatterResponse(String chatter_id, String name) {
        this.chatter_id = chatter_id;
        this.name = name;
    }

    public GetMyAIChatterResponse() {
        this(null, null);
    }
}
