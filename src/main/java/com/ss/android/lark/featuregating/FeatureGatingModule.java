/*
 * Feature gating: the on/off switches by key, kept in memory and set by the backend config.
 */
package com.ss.android.lark.featuregating;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureGatingModule {
    private static final FeatureGatingService SERVICE = new FeatureGatingService();

    private FeatureGatingModule() {
    }

    public static FeatureGatingService getFeatureGatingService() {
        return SERVICE;
    }

    public static final class FeatureGatingService {
        private final Map<String, Boolean> values = new ConcurrentHashMap<>();

        public boolean isEnable(String key) {
            return isCurrentEnable(key, false);
        }

        public boolean isCurrentEnable(String key, boolean defaultValue) {
            Boolean value = values.get(key);
            return value != null ? value : defaultValue;
        }

        public void setEnable(String key, boolean enable) {
            values.put(key, enable);
        }
    }
}
