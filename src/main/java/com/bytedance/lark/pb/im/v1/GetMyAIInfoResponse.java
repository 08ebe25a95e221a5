/*
 * MyAI's info in a chat: the chat and MyAI's name.
 */
package com.bytedance.lark.pb.im.v1;

public class GetMyAIInfoResponse {
    public final String chat_id;
    public final String name;

    public GetMyAIInfoResponse(String chat_id, String name) {
        this.chat_id = chat_id;
        this.name = name;
    }

    public GetMyAIInfoResponse() {
        this(null, null);
    }
}
