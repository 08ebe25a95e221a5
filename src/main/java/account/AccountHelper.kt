/*
 * The signed-in account as the meeting reads it: the passport user id.
 */
package account

import com.ss.android.lark.passportc.api.Passport

object AccountHelper {
    @JvmStatic
    fun getPassportUid(): String? = Passport.getInstance().userId
}
