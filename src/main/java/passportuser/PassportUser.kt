/*
 * A user known to the passport: the account and its session.
 */
package passportuser

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.entity.UserSession

class PassportUser(val user: User, val session: UserSession) {
    fun userSession(): UserSession? = session

    fun session(): UserSession? = session
}
