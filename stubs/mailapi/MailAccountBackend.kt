/*
 * Stand-in for the mail backend's account channel: each user's mail accounts, first those that
 * mail_accounts.properties records, in memory; after a user signs in it pushes that user's accounts.
 */
package mailapi

import account.AccountApi
import com.ss.android.lark.mail.impl.entity.AccountItem
import com.ss.android.lark.mail.impl.entity.AccountSetting
import com.ss.android.lark.mail.impl.entity.MailAccount
import com.ss.android.lark.utils.ApiUtils
import userswitch.AccountListener
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MailAccountBackend {
    private val addresses = ConcurrentHashMap<String, List<String>>()
    private val subscribers = CopyOnWriteArrayList<(String, List<AccountItem>) -> Unit>()
    private val account: AccountApi by lazy {
        ApiUtils.getApi(AccountApi::class.java).also { api ->
            api.registerUserSwitchListener(AccountListener { event -> event.toUserId?.let { push(it) } })
        }
    }

    init {
        val record = Properties()
        MailAccountBackend::class.java.getResourceAsStream("mail_accounts.properties")?.use { record.load(it) }
        record.stringPropertyNames().forEach { userId ->
            addresses[userId] = record.getProperty(userId).split(',').map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    /** Gives the user these mail addresses, and pushes them when the user is signed in. */
    fun setAccounts(userId: String, mailAddresses: List<String>) {
        addresses[userId] = mailAddresses.toList()
        if (account.getCurrentUserId() == userId) push(userId)
    }

    /** The app's account push: the signed-in user's accounts now, and each signed-in user's after that. */
    fun subscribe(subscriber: (userId: String, accounts: List<AccountItem>) -> Unit) {
        subscribers.addIfAbsent(subscriber)
        account.getCurrentUserId()?.let { push(it) }
    }

    /** Each address an active account with mail on, its id made from the user and its place in the list. */
    private fun push(userId: String) {
        val accounts = addresses[userId].orEmpty().mapIndexed { i, address ->
            AccountItem(MailAccount("$userId-$i", address, 1, false), AccountSetting(true))
        }
        subscribers.forEach { it(userId, accounts) }
    }
}
