/*
 * The ways others may find the user, and how to title them: whether they are login info and
 * whether login and contact items get distinct titles.
 */
package privacydata;

import com.ss.android.lark.contact.impl.setting.service.entity.WayToFindMeSettingItem;

import java.util.List;

public class FindMeSettings {
    private final boolean loginInfo;
    private final boolean distinctTitles;
    private final List<WayToFindMeSettingItem> items;

    public FindMeSettings(boolean loginInfo, boolean distinctTitles, List<WayToFindMeSettingItem> items) {
        this.loginInfo = loginInfo;
        this.distinctTitles = distinctTitles;
        this.items = items;
    }

    public boolean isLoginInfo() {
        return loginInfo;
    }

    public boolean hasDistinctTitles() {
        return distinctTitles;
    }

    public List<WayToFindMeSettingItem> getItems() {
        return items;
    }
}
