/*
 * The border of a drawn thumbnail: its corner radius in pixels.
 */
package com.ss.android.lark.widget.span;

public class BorderProperty {
    private final int borderRadiusPx;

    public BorderProperty(int borderRadiusPx) {
        this.borderRadiusPx = borderRadiusPx;
    }

    public int getBorderRadiusPx() { return borderRadiusPx; }
}
