/*
 * One signed-in user as a user switch names it: the user and their session.
 */
package userstate

import com.ss.android.lark.passportc.entity.UserSession
import passportuser.PassportUser

class UserEntry(val user: PassportUser) {
    val session: UserSession? get() = user.userSession()
}
