/*
 * One main tab the tab host can show: its key and the page it makes.
 */
package com.ss.android.lark.maintab.export;

public interface ITabPageConfig {
    String getTabKey();

    BaseTabFragment createPage();
}
