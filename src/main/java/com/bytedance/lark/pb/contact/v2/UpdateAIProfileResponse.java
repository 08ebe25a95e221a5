/*
 * The MyAI profile after an update: name and avatar key.
 */
package com.bytedance.lark.pb.contact.v2;

public class UpdateAIProfileResponse {
    public final String name;
    public final String avatar_key;

    public UpdateAIProfileResponse(String name, String avatar_key) {
        this.name = name;
        this.avatar_key = avatar_key;
    }

    public UpdateAIProfileResponse() {
        this(null, null);
    }
}
