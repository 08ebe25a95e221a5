/*
 * The A/B service. No experiment values are delivered to this build, so each experiment reads
 * its key's default.
 */
package com.ss.android.lark.abtest.impl;

import com.ss.android.lark.abtest.api.IABTestService;

import abtest.AbTestKey;

public class AbTestModule implements IABTestService {
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAbTestValue(Class<? extends AbTestKey> keyClass, boolean forDeveloper) {
        try {
            return (T) keyClass.getDeclaredConstructor().newInstance().getDefault();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + keyClass.getName(), e);
        }
    }
}
