/*
 * Stands in for the sign-in SDK's account service: keeps the signed-in user in memory, and
 * login, logout and switchUser tell the registered listeners as the SDK would.
 */
package account

import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo
import login.LoginEventData
import login.LoginListener
import loginstatus.LoginEvent
import loginstatus.LoginStatusListener
import userswitch.AccountChangeEvent
import userswitch.AccountListener
import java.util.concurrent.CopyOnWriteArrayList

class AccountApiImpl : AccountApi {
    private val loginListeners = CopyOnWriteArrayList<LoginListener>()
    private val logoutListeners = CopyOnWriteArrayList<LoginStatusListener>()
    private val switchListeners = CopyOnWriteArrayList<AccountListener>()
    @Volatile
    private var currentUserId: String? = null

    override fun registerLoginListener(listener: LoginListener) { loginListeners.add(listener) }
    override fun registerLogoutListener(listener: LoginStatusListener) { logoutListeners.add(listener) }
    override fun registerUserSwitchListener(listener: AccountListener) { switchListeners.add(listener) }
    override fun getCurrentUserId(): String? = currentUserId

    /** The signed-in user's tenant, as sign-in reports it. */
    @Volatile
    var currentTenantId: String? = null
    override fun getTenantId(): String? = currentTenantId

    /** Signs userId in; a blank id fails, as a rejected sign-in would. */
    fun login(userId: String) {
        val success = userId.isNotBlank()
        if (success) currentUserId = userId
        loginListeners.forEach { it.onLogin(LoginEventData(success, userId)) }
    }

    /** Signs out; fails when nobody is signed in. */
    fun logout() {
        val success = currentUserId != null
        currentUserId = null
        logoutListeners.forEach { it.onLogin(LoginEvent(success)) }
    }

    fun switchUser(userId: String) {
        val from = currentUserId
        currentUserId = userId
        switchListeners.forEach { it.onAccountChanged(AccountChangeEvent(from, userId)) }
    }

    /** The signed-in user's tenant name, and whether the tenant is a signed customer or a small business, as sign-in reports. */
    @Volatile
    var tenantName: String? = null
    @Volatile
    var customer = false
    @Volatile
    var smallBUser = false

    override fun getLoginInfo(): LoginInfo? = currentUserId?.let { LoginInfo(it, null, tenantName) }
    override fun isCustomer(): Boolean = customer
    override fun isSmallBUser(): Boolean = smallBUser
}
