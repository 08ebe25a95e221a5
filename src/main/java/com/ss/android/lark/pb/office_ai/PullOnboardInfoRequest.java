/*
 * Asks for the onboarding card of a chat; OnboardType says which card.
 */
package com.ss.android.lark.pb.office_ai;

public class PullOnboardInfoRequest {
    public enum OnboardType {
        DEFAULT(0), SCENE(1);

        private final int value;

        OnboardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static OnboardType fromValue(int value) {
            for (OnboardType item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
