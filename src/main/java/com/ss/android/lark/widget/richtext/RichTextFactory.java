/*
 * Builds RichText values from plain strings.
 */
package com.ss.android.lark.widget.richtext;

public final class RichTextFactory {
    private RichTextFactory() {
    }

    public static RichText fromText(String text) {
        return new RichText(text, null);
    }
}
