/*
 * Conditions a forward target must meet to be listed.
 */
package com.ss.android.lark.forwardv2.dto.template.config;

public final class Condition {
    private Condition() {
    }

    public enum TenantCondition { ALL, NOT_CROSS_TENANT }
}
