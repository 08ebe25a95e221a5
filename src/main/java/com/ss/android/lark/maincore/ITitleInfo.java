/*
 * What a tab page shows in the title bar.
 */
package com.ss.android.lark.maincore;

public interface ITitleInfo {
    String getTitle();
}
