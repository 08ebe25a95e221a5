/*
 * Forward picker settings for group-chat targets: which tenants they may come from.
 */
package com.ss.android.lark.forwardv2.dto.template.config;

import com.ss.android.lark.forwardv2.dto.template.config.Condition.TenantCondition;

/**
 * tenantCondition is null until set. Otherwise it is one of Condition.TenantCondition's values,
 * ALL or NOT_CROSS_TENANT.
 */
public class GroupChatConfig {
    private TenantCondition tenantCondition;

    public TenantCondition getTenantCondition() {
        return tenantCondition;
    }

    /**
     * The Builder fills one instance, and build returns that same object. Later setter calls
     * change the config already returned.
     */
    public static class Builder {
        private final GroupChatConfig built = new GroupChatConfig();

        public Builder setTenantCondition(TenantCondition tenantCondition) {
            built.tenantCondition = tenantCondition;
            return this;
        }

        public GroupChatConfig build() {
            return built;
        }
    }
}
