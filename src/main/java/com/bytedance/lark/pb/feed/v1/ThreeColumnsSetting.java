/*
 * The three-column feed setting; here only what triggered a change of it.
 */
package com.bytedance.lark.pb.feed.v1;

/**
 * The class holds no fields; it only groups the nested TriggerScene enum.
 */
public final class ThreeColumnsSetting {
    public enum TriggerScene {
        UNKNOWN(0), USER_SETTING(1), SIDEBAR(2);

        private final int value;

        TriggerScene(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * fromValue(1) gives USER_SETTING, and any number other than 0 to 2 gives null.
         */
        public static TriggerScene fromValue(int value) {
            for (TriggerScene s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return null;
        }
    }
}
