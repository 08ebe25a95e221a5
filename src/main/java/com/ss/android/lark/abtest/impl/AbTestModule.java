/*
 * The A/B service: an experiment reads the value the experiment config holds under its key's class
 * name, as the key's type; while none is held, it reads its key's default.
 */
package com.ss.android.lark.abtest.impl;

import com.ss.android.lark.abtest.api.IABTestService;

import org.koin.java.KoinJavaComponent;

import abconfig.AbTestFlagConfig;
import abtest.AbTestKey;

public class AbTestModule implements IABTestService {
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAbTestValue(Class<? extends AbTestKey> keyClass, boolean forDeveloper) {
        Object defaultValue;
        try {
            defaultValue = keyClass.getDeclaredConstructor().newInstance().getDefault();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + keyClass.getName(), e);
        }
        AbTestFlagConfig.AbTestFlagConfigFetcher fetcher = KoinJavaComponent.get(AbTestFlagConfig.AbTestFlagConfigFetcher.class);
        String value = fetcher.get(keyClass.getName(), false);
        return (T) (value == null ? defaultValue : asTypeOf(defaultValue, value));
    }

    /** The experiment's text value as the type of the key's default. */
    private static Object asTypeOf(Object defaultValue, String value) {
        if (defaultValue instanceof Boolean) return Boolean.valueOf(value);
        if (defaultValue instanceof Integer) return Integer.valueOf(value);
        if (defaultValue instanceof Long) return Long.valueOf(value);
        if (defaultValue instanceof Double) return Double.valueOf(value);
        return value;
    }
}
