/*
 * The signed-in user's mail scope: which mail account is current (the mail scope's), and each account's
 * notification channel and push scope, kept on the settings backend and shown as LiveData.
 */
package com.ss.android.lark.mail.userscope.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.lark.pb.email.client.v1.Setting
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.mail.userscope.MailUserScope as MailScope
import com.ss.android.lark.sdk.SettingsBackend
import java.util.concurrent.ConcurrentHashMap

class MailUserScope(val userId: String) {
    private val accountManager = AccountManager()
    private val settingRepository = SettingRepository()

    fun getAccountManager() = accountManager

    fun getSettingRepository() = settingRepository

    inner class AccountManager {
        /** The current mail account of this user, as the mail scope's account service holds it, or null when the user has none. */
        fun getCurrentAccountId(): String? = MailScope.Holder.get().takeIf { it.userInfo.userId == userId }?.accountService?.currentAccount?.account?.id
    }

    inner class SettingRepository {
        private val accounts = ConcurrentHashMap<String, AccountSettings>()

        fun forAccount(accountId: String): AccountSettings = accounts.getOrPut(accountId) { AccountSettings(accountId) }
    }

    /** One account's notification settings; the LiveData start from the backend's values. */
    class AccountSettings(private val accountId: String) {
        private val channelKey = "mail.channel.$accountId"
        private val scopeKey = "mail.scope.$accountId"
        private val channel = MutableLiveData<Int>().apply { SettingsBackend.get<Int?>(channelKey, null)?.let { value = it } }
        private val scope = MutableLiveData<Setting.NotificationScope>().apply { SettingsBackend.get<Setting.NotificationScope?>(scopeKey, null)?.let { value = it } }

        fun getChannelLiveData(): LiveData<Int> = channel

        fun getNotificationScopeLiveData(): LiveData<Setting.NotificationScope> = scope

        fun updateChannel(value: Int, callback: IGetDataCallback<Boolean>?) = SettingsBackend.call(callback) {
            SettingsBackend.put(channelKey, value)
            channel.postValue(value)
            true
        }

        /** Writes the fields the setting carries; updateType names the kind of update (28 = notification). */
        fun updateSetting(setting: Setting, updateType: Int, callback: IGetDataCallback<Boolean>?) = SettingsBackend.call(callback) {
            setting.notification_scope?.let {
                SettingsBackend.put(scopeKey, it)
                scope.postValue(it)
            }
            true
        }
    }
}
