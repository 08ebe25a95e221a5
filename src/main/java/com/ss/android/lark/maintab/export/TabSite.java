/*
 * Where a tab sits in the main tab bar.
 */
package com.ss.android.lark.maintab.export;

public enum TabSite {
    MAIN, QUICK
}
