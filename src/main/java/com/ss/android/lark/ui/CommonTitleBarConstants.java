/*
 * Sizes shared by the title bars.
 */
package com.ss.android.lark.ui;

public final class CommonTitleBarConstants {
    /** Text size of a title bar text action, in sp. */
    public static final int DEFAULT_ACTION_TEXT_SIZE = 16;

    private CommonTitleBarConstants() {
    }
}
