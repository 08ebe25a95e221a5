/*
 * One signed-in user's meeting components, made in that user's container: the user, the tenant,
 * and onCreate, which makes this user the meeting component's current user.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.api.PassportUserService
import usercontext.UserComponentContext

class VcUserComponentContext(private val userService: PassportUserService) : UserComponentContext {
    var isCreated = false
        private set

    override val userId: String? get() = userService.session.userId
    override val isMultiTenant: Boolean get() = userService.getUser().tenantCode != null
    override val tenantName: String? get() = userService.getUser().tenantCode

    override fun onCreate() {
        isCreated = true
        UserComponentHelper.setCurrentUser(userId ?: "", UserComponentHelper.getDeviceId())
    }
}
