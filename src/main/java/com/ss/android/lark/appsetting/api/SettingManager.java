/*
 * The app's settings as delivered to the client, held in memory by their setting class.
 */
package com.ss.android.lark.appsetting.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();
    private final Map<Class<?>, Object> settings = new ConcurrentHashMap<>();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) settings.get(type);
    }

    public <T> void put(Class<T> type, T value) {
        settings.put(type, value);
    }
}
