/*
 * The title bar of a main tab page.
 */
package com.ss.android.lark.maincore;

public interface ITitleController {
    int getTitleBarHeight();
}
