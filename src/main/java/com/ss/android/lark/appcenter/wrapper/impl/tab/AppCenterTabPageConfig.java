/*
 * The workplace main tab: key "appCenter", shown by WorkplaceRouterFragment.
 */
package com.ss.android.lark.appcenter.wrapper.impl.tab;

import com.ss.android.appcenter.business.tab.business.WorkplaceRouterFragment;
import com.ss.android.lark.maintab.export.BaseTabFragment;
import com.ss.android.lark.maintab.export.ITabPageConfig;

public class AppCenterTabPageConfig implements ITabPageConfig {
    /**
     * Public so that WorkplaceTabActivity can match this config's key when it searches the
     * registered configs.
     */
    public static final String TAB_KEY = "appCenter";

    @Override
    public String getTabKey() {
        return TAB_KEY;
    }

    @Override
    public BaseTabFragment createPage() {
        return new WorkplaceRouterFragment();
    }
}
