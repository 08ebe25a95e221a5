/*
 * One tenant (organisation) the signed-in user belongs to.
 */
package com.ss.android.lark.passport.signinsdk_api.account;

public class TenantInfo {
}
