/*
 * Forward picker settings for user targets: which tenants they may come from.
 */
package com.ss.android.lark.forwardv2.dto.template.config;

import com.ss.android.lark.forwardv2.dto.template.config.Condition.TenantCondition;

/**
 * tenantCondition is null until set. Otherwise it holds ALL or NOT_CROSS_TENANT from
 * Condition.TenantCondition.
 */
public class UserConfig {
    private TenantCondition tenantCondition;

    public TenantCondition getTenantCondition() {
        return tenantCondition;
    }

    /**
     * The Builder fills one instance, and build returns it. A setter call after build changes the
     * config already handed out.
     */
    public static class Builder {
        private final UserConfig built = new UserConfig();

        public Builder setTenantCondition(TenantCondition tenantCondition) {
            built.tenantCondition = tenantCondition;
            return this;
        }

        public UserConfig build() {
            return built;
        }
    }
}
