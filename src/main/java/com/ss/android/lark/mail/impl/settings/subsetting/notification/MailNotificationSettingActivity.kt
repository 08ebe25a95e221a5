/*
 * The mail notification settings screen: one row per receive channel and per push scope, the
 * current ones checked; a tap writes the choice through NotificationPresenter. It shows the
 * signed-in user's current mail account.
 */
package com.ss.android.lark.mail.impl.settings.subsetting.notification

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import account.AccountApi
import app.notification.NotificationModelImpl
import app.notification.NotificationPresenter
import app.notification.NotificationViewDelegate
import com.bytedance.lark.pb.email.client.v1.Setting
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.mail.impl.entity.NotificationOption
import com.ss.android.lark.mail.userscope.utils.MailUserScope
import com.ss.android.lark.utils.ApiUtils

/**
 * Implements NotificationView itself, so the screen is handed to its presenter as the view and
 * receives the delegate through setViewDelegate.
 */
class MailNotificationSettingActivity : BaseFragmentActivity(), NotificationView {
    private lateinit var delegate: NotificationViewDelegate
    private lateinit var presenter: NotificationPresenter
    private lateinit var list: LinearLayout
    val options = listOf(
        NotificationOption("Notify in Lark", channel = CHANNEL_LARK),
        NotificationOption("Notify by system mail app", channel = CHANNEL_SYSTEM),
        NotificationOption("All mails", scope = Setting.NotificationScope.ALL),
        NotificationOption("Priority mails only", scope = Setting.NotificationScope.PRIORITY),
        NotificationOption("No mails", scope = Setting.NotificationScope.NONE))
    /**
     * Maps each option to its row; showChannel and showScope walk this map to set the checks, so
     * it is filled in onCreate before the presenter is made.
     */
    val rows = mutableMapOf<NotificationOption, RadioButton>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows sit in a plain LinearLayout, not a RadioGroup, so a tap unchecks nothing else;
        // only showChannel and showScope uncheck the other rows of a kind.
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        options.forEach { option ->
            rows[option] = RadioButton(this).also {
                it.text = option.title
                it.setOnClickListener { onItemSelected(option) }
                list.addView(it)
            }
        }
        setContentView(list)
        val userId = ApiUtils.getApi(AccountApi::class.java).getCurrentUserId() ?: ""
        presenter = NotificationPresenter(NotificationModelImpl(MailUserScope(userId)), this)
        presenter.create()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * onRefresh reads delegate, so setViewDelegate must have run before create is called, or
     * reading the lateinit property throws.
     */
    override fun create() = onRefresh()
    override fun destroy() {}
    override fun setViewDelegate(viewDelegate: NotificationViewDelegate) { delegate = viewDelegate }
    override fun getLifecycleOwner() = this
    /**
     * Only channel rows change: the row whose channel equals the value is checked and the other is
     * unchecked. For example, 2 checks the system mail app row, and a value other than 1 or 2
     * unchecks both.
     */
    override fun showChannel(channel: Int) = rows.forEach { (option, row) -> if (option.channel != null) row.isChecked = option.channel == channel }
    /**
     * Does the same for scope rows and leaves channel rows alone; PRIORITY checks only the
     * priority row.
     */
    override fun showScope(scope: Setting.NotificationScope) = rows.forEach { (option, row) -> if (option.scope != null) row.isChecked = option.scope == scope }
    override fun onBackPressed() = finish()

    /** Shows the scope the presenter holds now; the channel comes through its LiveData. */
    override fun onRefresh() {
        // With no scope held yet nothing changes, so the scope rows keep their current checks.
        delegate.getScope()?.let { showScope(it) }
    }

    override fun onItemSelected(item: NotificationOption) {
        // The tap checked the row by itself: it stays unchecked until the saved choice comes back.
        rows[item]?.isChecked = false
        // Each part the option carries is written; a null channel or scope is skipped.
        item.channel?.let { delegate.setChannel(it) }
        item.scope?.let { delegate.setScope(it) }
    }

    companion object {
        const val CHANNEL_LARK = 1
        const val CHANNEL_SYSTEM = 2
    }
}
