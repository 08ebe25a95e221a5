/*
 * Feature gating: the on/off switches by key, kept in memory and set by the backend config;
 * observers of a key hear each set.
 */
package com.ss.android.lark.featuregating;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one shared FeatureGatingService, whose switch values and observer lists are kept per key
 * in concurrent maps.
 */
public final class FeatureGatingModule {
    private static final FeatureGatingService SERVICE = new FeatureGatingService();

    private FeatureGatingModule() {
    }

    public static FeatureGatingService getFeatureGatingService() {
        return SERVICE;
    }

    public static final class FeatureGatingService {
        private final Map<String, Boolean> values = new ConcurrentHashMap<>();
        private final Map<String, List<Observer<Boolean>>> observers = new ConcurrentHashMap<>();

        public boolean isEnable(String key) {
            return isCurrentEnable(key, false);
        }

        /**
         * A key never set gives defaultValue; isEnable passes false.
         */
        public boolean isCurrentEnable(String key, boolean defaultValue) {
            Boolean value = values.get(key);
            return value != null ? value : defaultValue;
        }

        /**
         * The value is stored before observers run, so they read the new one; each observer
         * registered when the loop starts is called on the caller's thread, even when the value is
         * unchanged.
         */
        public void setEnable(String key, boolean enable) {
            values.put(key, enable);
            for (Observer<Boolean> observer : observersOf(key)) {
                observer.onChanged(enable);
            }
        }

        /**
         * Observing does not deliver the current value; only later sets reach the observer.
         */
        public void observe(String key, Observer<Boolean> observer) {
            observersOf(key).add(observer);
        }

        public void removeObserver(String key, Observer<Boolean> observer) {
            observersOf(key).remove(observer);
        }

        private List<Observer<Boolean>> observersOf(String key) {
            // Each key gets its list once; the copy-on-write list lets observers be added or
            // removed while setEnable walks over it.
            return observers.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        }
    }
}
