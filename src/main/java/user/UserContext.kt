/*
 * The signed-in user the meeting code acts for.
 */
package user

import com.ss.android.vc.usercomponent.UserComponentHelper

object UserContext {
    @JvmStatic
    fun getCurrentUser(): String? = UserComponentHelper.getUserId()
}
