/*
 * A MyAI quick action: id, name and prompt.
 */
package com.ss.android.lark.pb.office_ai;

public class QuickAction {
    public final String id;
    public final String name;
    public final String prompt;

    public QuickAction(String id, String name, String prompt) {
        this.id = id;
        this.name = name;
        this.prompt = prompt;
    }

    public QuickAction() {
        this(null, null, null);
    }
}
