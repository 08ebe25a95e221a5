/*
 * Answers the value of an A/B experiment for the current user.
 */
package com.ss.android.lark.abtest.api;

import abtest.AbTestKey;

public interface IABTestService {
    <T> T getAbTestValue(Class<? extends AbTestKey> keyClass, boolean forDeveloper);
}
