/*
 * A MyAI tool: id and name.
 */
package com.ss.android.lark.pb.office_ai;

public class ToolInfo {
    public final String id;
    public final String name;

    public ToolInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ToolInfo() {
        this(null, null);
    }
}
