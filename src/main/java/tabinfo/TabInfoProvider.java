/*
 * Gives the tab app a page belongs to.
 */
package tabinfo;

import com.ss.android.lark.maintab.export.TabAppInfo;

public interface TabInfoProvider {
    TabAppInfo getTabAppInfo();
}
