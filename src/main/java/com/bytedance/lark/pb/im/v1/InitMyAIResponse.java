/*
 * MyAI as first set up: its name and avatar key.
 */
package com.bytedance.lark.pb.im.v1;

public class InitMyAIResponse {
    public final String name;
    public final String avatar_key;

    public InitMyAIResponse(String name, String avatar_key) {
        this.name = name;
        this.avatar_key = avatar_key;
    }

    public InitMyAIResponse() {
        this(null, null);
    }
}
