/*
 * One signed-in user's meeting components, made in that user's container: the user, the tenant
 * (multi-tenant when the users signed in here belong to several tenants), and onCreate, which makes
 * this user and tenant the meeting component's current ones; of(userId) finds them.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportUserService
import com.ss.android.lark.passportc.internal.PassportAccessor
import loader.ComponentLoader
import usercontext.UserComponentContext
import vcdependency.VcDependency

class VcUserComponentContext(private val userService: PassportUserService) : UserComponentContext {
    var isCreated = false
        private set

    override val userId: String? get() = userService.session.userId
    override val isMultiTenant: Boolean get() = Passport.getInstance().tenants().size > 1
    override val tenantName: String? get() = userService.getUser().tenantCode

    override fun onCreate() {
        isCreated = true
        UserComponentHelper.setCurrentUser(userId ?: "", UserComponentHelper.getDeviceId())
        VcDependency.setTenantId(userService.getUser().tenantCode ?: "")
    }

    companion object {
        /** The meeting components of a user signed in on this device; null for anyone else. */
        @JvmStatic
        fun of(userId: String?): UserComponentContext? {
            val user = userId?.let { Passport.getInstance().userById(it) } ?: return null
            return ComponentLoader.getUserComponent(PassportAccessor().userContainer(user.session), UserComponentContext::class.java)
        }
    }
}
