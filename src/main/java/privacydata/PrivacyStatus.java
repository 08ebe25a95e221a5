/*
 * The user's "add me" switches as the server holds them, one state per way.
 */
package privacydata;

import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem.AddMeType;

import java.util.EnumMap;
import java.util.Map;

public class PrivacyStatus {
    private final Map<AddMeType, Boolean> switches;

    public PrivacyStatus(Map<AddMeType, Boolean> switches) {
        this.switches = new EnumMap<>(AddMeType.class);
        this.switches.putAll(switches);
    }

    public boolean isEnabled(AddMeType type) {
        return Boolean.TRUE.equals(switches.get(type));
    }
}
