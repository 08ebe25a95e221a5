/*
 * A user or bot as the IM SDK holds it: id and display name.
 */
package com.ss.android.lark.chat.entity.chatter;

public class Chatter {
    private String id;
    private String name;

    public Chatter() {
    }

    public Chatter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
