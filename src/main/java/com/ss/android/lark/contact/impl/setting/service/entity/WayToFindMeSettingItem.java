/*
 * One way others may find the user (a phone number, a mail address, ...): its value, whether
 * searching by it is on, whether the item is shown, and an extra string.
 */
package com.ss.android.lark.contact.impl.setting.service.entity;

public class WayToFindMeSettingItem {
    public enum FindMeType { MOBILE, EMAIL, OTHER }

    private final String id;
    private final String value;
    private final boolean status;
    private final FindMeType type;
    private final String extra;
    private final boolean visible;

    public WayToFindMeSettingItem(String id, String value, boolean status, FindMeType type, String extra, boolean visible) {
        this.id = id;
        this.value = value;
        this.status = status;
        this.type = type;
        this.extra = extra;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean getStatus() {
        return status;
    }

    public FindMeType getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isVisible() {
        return visible;
    }
}
