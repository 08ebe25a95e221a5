/*
 * The tab-app bookkeeping of a tab page: the bound tab app, its title bar and tab info, the site it
 * is attached to, whether its content has been drawn, and the last command it was sent.
 */
package tabdelegate;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.lark.maincore.ITitleController;
import com.ss.android.lark.maintab.export.ITabTitleConfig;
import com.ss.android.lark.maintab.export.TabAppInfo;
import com.ss.android.lark.maintab.export.TabSite;

import tabapp.TabAppLifeListener;
import tabapp.TabAppOptions;
import tabinfo.TabInfoProvider;

/**
 * Holds what a tab page knows of its tab app: bindTabApp stores the app info, life listener and
 * options, and the title and tab-info getters read them afterwards. getTitleController and
 * getTabTitleConfig copy their values when called, so objects made before a later bindTabApp keep
 * the old height or title, while getTabInfoProvider reads the field each time. Attaching clears
 * the drawn flag, release drops the site and reset drops the last command.
 */
public class FragmentDelegate {
    private final Fragment fragment;
    private TabAppInfo tabAppInfo;
    private TabAppLifeListener lifeListener;
    private TabAppOptions options;
    private TabSite tabSite;
    private boolean contentDrawn;
    private Bundle lastCommand;

    public FragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public void bindTabApp(TabAppInfo tabAppInfo, TabAppLifeListener lifeListener, TabAppOptions options) {
        this.tabAppInfo = tabAppInfo;
        this.lifeListener = lifeListener;
        this.options = options;
    }

    public ITitleController getTitleController() {
        // Before options are bound the height is 0; with options of 96 the controller returns 96
        // even after a later rebind.
        final int height = options == null ? 0 : options.getTitleBarHeight();
        return () -> height;
    }

    public TabInfoProvider getTabInfoProvider() {
        // The info is read when the provider is asked, so it follows rebinding and is null before
        // bindTabApp.
        return () -> tabAppInfo;
    }

    public TabAppInfo getHostInfo() {
        return tabAppInfo;
    }

    public void onAttach(Context context) {
        contentDrawn = false;
    }

    public void onTabSiteAttached(TabSite tabSite, int loginStatus) {
        this.tabSite = tabSite;
    }

    public void onTabRelease() {
        tabSite = null;
    }

    public void onTabReset() {
        lastCommand = null;
    }

    public void onSingleClick() {
        // A single click only reports onTabShown, and nothing is reported until a listener is
        // bound.
        if (lifeListener != null) {
            lifeListener.onTabShown();
        }
    }

    public boolean isContentDrawn() {
        return contentDrawn;
    }

    public void setContentDrawn(boolean contentDrawn) {
        this.contentDrawn = contentDrawn;
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void execCommand(Bundle args) {
        lastCommand = args;
    }

    public ITabTitleConfig getTabTitleConfig() {
        final String title = tabAppInfo == null ? "" : tabAppInfo.getName();
        return new ITabTitleConfig() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public boolean isTitleBarVisible() {
                return true;
            }
        };
    }
}
