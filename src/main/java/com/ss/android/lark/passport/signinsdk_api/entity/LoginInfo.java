/*
 * The signed-in account as sign-in reports it: user, tenant id and tenant name.
 */
package com.ss.android.lark.passport.signinsdk_api.entity;

public class LoginInfo {
    private final String userId;
    private final String tenantId;
    private final String tenantName;

    public LoginInfo(String userId, String tenantId, String tenantName) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.tenantName = tenantName;
    }

    public String getUserId() {
        return userId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }
}
