/*
 * A page shown in the workplace container: its fragment, title, and the tab events it follows.
 */
package pagecontent;

import androidx.fragment.app.Fragment;

import com.ss.android.lark.maincore.ITitleInfo;

public interface PageContent {
    Fragment getPageContent();

    void notifyContentDraw(boolean isContentDraw);

    void onTabSwitch();

    void onTabSwitchOff();

    boolean shouldIntercept();

    void reload();

    ITitleInfo getTitleInfo();

    void onMainDrawerShow();
}
