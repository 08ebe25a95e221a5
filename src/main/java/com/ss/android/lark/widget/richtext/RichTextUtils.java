/*
 * Checks on RichText values.
 */
package com.ss.android.lark.widget.richtext;

public final class RichTextUtils {
    private RichTextUtils() {
    }

    /** A null rich text, or one with no text and no urls, is empty. */
    public static boolean isEmpty(RichText richText) {
        return richText == null || (richText.getText().isEmpty() && richText.getUrls().isEmpty());
    }
}
