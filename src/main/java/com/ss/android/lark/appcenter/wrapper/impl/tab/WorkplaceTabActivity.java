/*
 * Shows the workplace main tab the way the tab host does: it finds the "appCenter" tab among the
 * registered tab page configs, binds the tab app, attaches it and switches it on, and once the tab
 * shows passes an app link it was opened with (the intent's data) to the tab as a command.
 */
package com.ss.android.lark.appcenter.wrapper.impl.tab;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.ss.android.appcenter.common.util.KvUtilsKt;
import com.ss.android.lark.maintab.export.BaseTabFragment;
import com.ss.android.lark.maintab.export.ITabPageConfig;
import com.ss.android.lark.maintab.export.TabAppInfo;
import com.ss.android.lark.maintab.export.TabSite;

import tabapp.TabAppLifeListener;
import tabapp.TabAppOptions;

public class WorkplaceTabActivity extends FragmentActivity {
    private BaseTabFragment tab;
    private boolean linkDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.tabcontent);
        setContentView(root);
        if (savedInstanceState != null) {
            linkDelivered = savedInstanceState.getBoolean("linkDelivered");
        }
        for (ITabPageConfig config : ClaymoreServiceLoader.loadAll(ITabPageConfig.class)) {
            if (AppCenterTabPageConfig.TAB_KEY.equals(config.getTabKey())) {
                tab = config.createPage();
            }
        }
        if (tab == null) {
            return;
        }
        tab.bindTabApp(new TabAppInfo(AppCenterTabPageConfig.TAB_KEY, "Workplace"), new TabAppLifeListener() {
            @Override
            public void onTabShown() {
            }

            @Override
            public void onTabHidden() {
            }
        }, new TabAppOptions(KvUtilsKt.dpToPx(43f)));
        tab.onTabSiteAttached(TabSite.MAIN, 1);
        getSupportFragmentManager().beginTransaction().replace(root.getId(), tab).commitNow();
        tab.onTabSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tab != null && !linkDelivered && getIntent().getData() != null) {
            linkDelivered = true;
            Bundle args = new Bundle();
            args.putString("appLink", getIntent().getData().toString());
            tab.execCommand(args);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("linkDelivered", linkDelivered);
    }

    public BaseTabFragment getTab() {
        return tab;
    }
}
