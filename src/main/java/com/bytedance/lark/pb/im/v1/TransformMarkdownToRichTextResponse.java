/*
 * Rich text made from markdown, as plain text.
 */
package com.bytedance.lark.pb.im.v1;

public class TransformMarkdownToRichTextResponse {
    public final String rich_text;

    public TransformMarkdownToRichTextResponse(String rich_text) {
        this.rich_text = rich_text;
    }

    public TransformMarkdownToRichTextResponse() {
        this(null);
    }
}
