/*
 * A page shown as a main tab: the tab host binds the tab app, attaches it to a site, switches it on
 * and off, passes commands (such as app links) and asks about back presses and the title.
 */
package com.ss.android.lark.maintab.export;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import tabapp.TabAppLifeListener;
import tabapp.TabAppOptions;

public abstract class BaseTabFragment extends Fragment {
    public abstract void bindTabApp(TabAppInfo tabAppInfo, TabAppLifeListener tabAppLifeListener, TabAppOptions tabAppOptions);

    public abstract void onTabSiteAttached(TabSite tabSite, int loginStatus);

    public abstract void onTabRelease();

    public abstract void onTabReset();

    public abstract void onTabSwitch();

    public abstract void onTabSwitchOff();

    public abstract void onSingleClick();

    public abstract void onMainDrawerShow();

    public abstract void preloadLayout(Activity parentView, Object pageService);

    public abstract boolean handleBackPressed();

    public abstract void execCommand(Bundle args);

    public abstract ITabTitleConfig getTabTitleConfig();
}
