/*
 * An account's mail setting as the backend holds it; NotificationScope says which mails notify.
 */
package com.bytedance.lark.pb.email.client.v1;

/**
 * Each field is null when the backend leaves it out, and the constructor stores both values
 * exactly as given.
 */
public final class Setting {
    public final Boolean mail_client_enabled;
    public final NotificationScope notification_scope;

    public Setting(Boolean mailClientEnabled, NotificationScope notificationScope) {
        this.mail_client_enabled = mailClientEnabled;
        this.notification_scope = notificationScope;
    }

    /** Builds a Setting; fields left unset stay null, meaning "not part of this update". */
    public static final class Builder {
        private Boolean mailClientEnabled;
        private NotificationScope notificationScope;

        public Builder mailClientEnabled(Boolean value) {
            this.mailClientEnabled = value;
            return this;
        }

        public Builder notificationScope(NotificationScope value) {
            this.notificationScope = value;
            return this;
        }

        public Setting build() {
            return new Setting(mailClientEnabled, notificationScope);
        }
    }

    /**
     * The numbers in parentheses are the wire values, so fromValue and getValue depend on them and
     * not on the order of the constants.
     */
    public enum NotificationScope {
        DEFAULT(0), ALL(1), PRIORITY(2), NONE(3);

        private final int value;

        NotificationScope(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static NotificationScope fromValue(int value) {
            for (NotificationScope item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            // This is reached for any number other than 0 to 3. For example, fromValue(2) returns
            // PRIORITY but fromValue(4) returns null, so callers must handle null.
            return null;
        }
    }
}
