/*
 * How the tab host draws a tab's title bar: its title and whether it is shown.
 */
package com.ss.android.lark.maintab.export;

public interface ITabTitleConfig {
    String getTitle();

    boolean isTitleBarVisible();
}
