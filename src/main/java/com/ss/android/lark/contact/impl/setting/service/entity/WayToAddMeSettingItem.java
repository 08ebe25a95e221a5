/*
 * One way others may add the user (through a contact token, a meeting, a mail, ...) and whether
 * it is allowed.
 */
package com.ss.android.lark.contact.impl.setting.service.entity;

public class WayToAddMeSettingItem {
    public enum AddMeType { CONTACT_TOKEN, MINUTES, SCHEDULE, DOCUMENT, GROUP_CHAT, MEETING, NAME_CARD, MAIL }

    private final AddMeType type;
    private final boolean enabled;

    public WayToAddMeSettingItem(AddMeType type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public AddMeType getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
