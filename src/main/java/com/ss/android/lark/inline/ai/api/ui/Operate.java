/*
 * An operation button under an AI result: its type and label.
 */
package com.ss.android.lark.inline.ai.api.ui;

public class Operate {
    private final String type;
    private final String text;

    public Operate(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
