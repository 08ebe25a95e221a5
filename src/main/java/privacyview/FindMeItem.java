/*
 * One row of the "find me" list: id, title, value, switch state, type and extra string.
 */
package privacyview;

import com.ss.android.lark.contact.impl.setting.service.entity.WayToFindMeSettingItem;

public class FindMeItem {
    public final String id;
    public final String title;
    public final String value;
    public final boolean status;
    public final WayToFindMeSettingItem.FindMeType type;
    public final String extra;

    public FindMeItem(String id, String title, String value, boolean status, WayToFindMeSettingItem.FindMeType type, String extra) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.status = status;
        this.type = type;
        this.extra = extra;
    }
}
