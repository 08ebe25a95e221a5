/*
 * A chat user as other modules see it: id and display name.
 */
package com.ss.android.lark.chat.export.entity.chatter;

public class OpenChatter {
    private final String id;
    private final String name;

    public OpenChatter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
