/*
 * Stand-in for the sign-in service's background-user activation: a user signed in on this device is
 * marked active in the passport stand-in; any other user is refused.
 */
package com.ss.android.lark.active.user.bridge

import com.ss.android.lark.passportc.api.Passport

class ActiveUserBridgeImpl : ActiveUserBridge {
    override fun request(request: ActiveUserRequest): ActiveUserBridge.Call = ActiveUserBridge.Call {
        if (Passport.getInstance().activate(request.userId)) ActiveUserBridge.Result(0, null)
        else ActiveUserBridge.Result(ERROR_NOT_SIGNED_IN, "user ${request.userId} is not signed in on this device")
    }

    companion object {
        const val ERROR_NOT_SIGNED_IN = 10001
    }
}
