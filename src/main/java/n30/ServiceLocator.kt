/*
 * Finds a service for the signed-in user (or the empty session) through ComponentLoader.
 */
package n30

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.internal.PassportAccessor
import loader.ComponentLoader

class ServiceLocator {
    fun <T> getService(type: Class<T>): T = ComponentLoader.load(
        PassportAccessor().userContainer(Passport.getInstance().currentSession() ?: SessionDefaults.defaultSession()), type)
}
