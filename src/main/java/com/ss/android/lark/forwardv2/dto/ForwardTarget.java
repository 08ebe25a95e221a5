/*
 * One target chosen in the forward picker: its kind (0 user, 1 group chat, others such as AI) and
 * its id.
 */
package com.ss.android.lark.forwardv2.dto;

public class ForwardTarget {
    private final int type;
    private final String id;

    public ForwardTarget(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int targetType() {
        return type;
    }

    public String targetId() {
        return id;
    }
}
