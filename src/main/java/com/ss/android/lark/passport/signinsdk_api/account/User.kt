/*
 * A signed-in account: who the user is and which tenant and brand they belong to.
 */
package com.ss.android.lark.passport.signinsdk_api.account

data class User(val userId: String, val tenantCode: String?, val tenantBrand: String?)
