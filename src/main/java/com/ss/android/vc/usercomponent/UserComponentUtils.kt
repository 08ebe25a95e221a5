/*
 * Helpers that format a display name with its tenant and supply a fallback user context.
 */
package com.ss.android.vc.usercomponent

import kotlin.jvm.JvmStatic
import usercontext.UserComponentContext

object UserComponentUtils {
    @JvmStatic
    fun appendTenantName(userComponentContext: UserComponentContext?, name: String?): String? {
        // A null name gives null. A multi-tenant context with a tenant name gives, for example,
        // "Host - T1". Any other case returns the name unchanged.
        return name?.let {
            /**
             * 当前用户是否登录了多租户
             */
            if (userComponentContext?.isMultiTenant == true) {
                userComponentContext.tenantName?.let { tenant -> "$it - $tenant" } ?: it
            } else {
                it
            }
        }
    }

    fun orDefaultContext(userComponentContext: UserComponentContext?): UserComponentContext {
        // Never returns null: it falls back to UserComponentHelper.defaultContext().
        return userComponentContext ?: UserComponentHelper.defaultContext()
    }
}
