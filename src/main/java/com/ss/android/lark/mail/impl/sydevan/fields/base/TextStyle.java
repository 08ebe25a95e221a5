/*
 * How a profile row shows a long value: at most maxLines lines, expandable when it is longer.
 */
package com.ss.android.lark.mail.impl.sydevan.fields.base;

public class TextStyle {
    private final int maxLines;
    private final boolean expandable;

    public TextStyle(int maxLines, boolean expandable) {
        this.maxLines = maxLines;
        this.expandable = expandable;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isExpandable() {
        return expandable;
    }
}
