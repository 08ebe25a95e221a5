/*
 * An image inside rich text or a card.
 */
package com.ss.android.lark.widget.richtext;

public class Image {
}
