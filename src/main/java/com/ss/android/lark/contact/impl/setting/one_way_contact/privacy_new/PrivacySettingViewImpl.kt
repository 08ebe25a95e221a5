/*
 * The privacy settings V2 view over activity_setting_privacy_new: the one-way-contact switch, the
 * time zone with its visibility switch, the leader-share switch, a progress bar and the rows that
 * open the sub-pages through the listener.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.ss.android.lark.saxdz51.R

/**
 * Shows what the presenter sets and sends the user's switch taps to the delegate. The sub-page
 * rows call the listener from construction, while the switch listeners exist only after create.
 * Every presenter-driven change runs inside set, which raises settingFromPresenter, so the
 * listener installed by onToggle drops it and a revert never turns into a new save.
 */
class PrivacySettingViewImpl(private val context: Context, root: View, private val listener: PrivacySettingViewListener) : PrivacySettingView {
    interface PrivacySettingViewListener {
        fun onOpenEnterpriseCertifiedSetting()
        fun onOpenVisibleInSearchSetting()
        fun onOpenTalkMeSetting()
        fun onOpenRestrictionSetting()
    }

    /**
     * Must be set through setViewDelegate before the first tap; the toggle lambdas read it only
     * when they are called.
     */
    private lateinit var delegate: PrivacySettingView.PrivacySettingViewDelegate
    private val progress: ProgressBar = root.findViewById(R.id.privacy_progress)
    private val mainSwitch: Switch = root.findViewById(R.id.privacy_main_switch)
    private val timeZoneSwitch: Switch = root.findViewById(R.id.privacy_timezone_switch)
    private val timeZoneText: TextView = root.findViewById(R.id.privacy_timezone_text)
    private val shareSwitch: Switch = root.findViewById(R.id.privacy_leader_share_switch)
    private val limitCount: TextView = root.findViewById(R.id.privacy_limit_count)
    /** Set while the presenter sets a switch, so that the change is not sent back as a toggle. */
    private var settingFromPresenter = false

    init {
        root.findViewById<View>(R.id.privacy_entry_enterprise).setOnClickListener { listener.onOpenEnterpriseCertifiedSetting() }
        root.findViewById<View>(R.id.privacy_entry_search).setOnClickListener { listener.onOpenVisibleInSearchSetting() }
        root.findViewById<View>(R.id.privacy_entry_talk_me).setOnClickListener { listener.onOpenTalkMeSetting() }
        root.findViewById<View>(R.id.privacy_entry_restriction).setOnClickListener { listener.onOpenRestrictionSetting() }
    }

    /**
     * CompoundButton calls this listener synchronously within setChecked, and only when the state
     * actually changes, so checking the flag here is enough.
     */
    private fun Switch.onToggle(action: (Boolean) -> Unit) =
        setOnCheckedChangeListener { _: CompoundButton, checked: Boolean -> if (!settingFromPresenter) action(checked) }

    /**
     * Only changes made inside block are hidden from the toggle listeners; the flag is cleared as
     * soon as block returns.
     */
    private fun set(block: () -> Unit) {
        settingFromPresenter = true
        block()
        settingFromPresenter = false
    }

    override fun create() {
        mainSwitch.onToggle { delegate.onSwitchToggled(it) }
        timeZoneSwitch.onToggle { delegate.onTimeZoneToggled(it) }
        shareSwitch.onToggle { delegate.onLeaderShareToggled(it) }
    }

    override fun destroy() {}

    override fun setViewDelegate(viewDelegate: PrivacySettingView.PrivacySettingViewDelegate) {
        delegate = viewDelegate
    }

    /**
     * With no app able to handle the URL, startActivity throws ActivityNotFoundException.
     */
    override fun openUrl(url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * GONE also removes the switch from the layout; all three changes stay silent.
     */
    override fun updateSwitch(isVisible: Boolean, isEnable: Boolean, isChecked: Boolean) = set {
        mainSwitch.visibility = if (isVisible) View.VISIBLE else View.GONE
        mainSwitch.isEnabled = isEnable
        mainSwitch.isChecked = isChecked
    }

    /**
     * The switch goes back silently first, then the message is shown as a short toast.
     */
    override fun revertSwitch(originIsChecked: Boolean, toast: String) {
        set { mainSwitch.isChecked = originIsChecked }
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() { progress.visibility = View.VISIBLE }

    override fun hideProgress() { progress.visibility = View.GONE }

    /**
     * Shows the fixed network-error string as a short toast.
     */
    override fun showNetworkError() = Toast.makeText(context, R.string.Lark_Legacy_NetworkError, Toast.LENGTH_SHORT).show()

    /**
     * Checks or unchecks the time-zone switch; its visibility is left as it is.
     */
    override fun setTimeZoneVisible(shown: Boolean) = set { timeZoneSwitch.isChecked = shown }

    override fun setShareChecked(isChecked: Boolean) = set { shareSwitch.isChecked = isChecked }

    override fun showTimeZone(timeZone: String) { timeZoneText.text = timeZone }

    override fun setSwitchChecked(isChecked: Boolean) = set { mainSwitch.isChecked = isChecked }

    /**
     * Shown as plain decimal digits, e.g. 12 becomes "12".
     */
    override fun showLimitCount(number: Int) { limitCount.text = number.toString() }
}
