/*
 * One user's component container: the services made for that user's session, kept until the
 * container is dropped.
 */
package com.ss.android.lark.passportc.internal

import com.ss.android.lark.passportc.entity.UserSession
import java.util.concurrent.ConcurrentHashMap

class UserContainer(val session: UserSession) {
    internal val instances = ConcurrentHashMap<Class<*>, Any>()
}
