/*
 * The "find/add me" screen: one switch per way others may add the user, the phone search switch
 * and a switch per custom contact value, driven by WayToAddMeSettingPresenter over PrivacyModelImpl.
 */
package com.ss.android.lark.contact.impl.setting.mvp

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import app.privacy.PrivacyModelImpl
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem.AddMeType
import privacydata.H5DefaultSession
import privacydata.PrivacyStatus

/**
 * Acts as the view. Every switch's toggle goes to the presenter's delegate, and the presenter sets
 * switches back through the set methods.
 */
class WayToAddMeSettingActivity : BaseFragmentActivity(), WayToAddMeSettingView {
    private lateinit var delegate: WayToAddMeSettingView.WayToAddMeSettingViewDelegate
    private lateinit var presenter: WayToAddMeSettingPresenter
    private lateinit var list: LinearLayout
    private lateinit var loading: ProgressBar
    private lateinit var userInfo: TextView
    /** Set while the presenter sets a switch, so that the change is not sent back as a toggle. */
    private var settingFromPresenter = false
    /**
     * Filled in the order of the toggles map, so the switches appear in that order and
     * showSettings walks them in that order.
     */
    val addMeSwitches = LinkedHashMap<AddMeType, Switch>()
    lateinit var phoneSwitch: Switch
    /**
     * Keyed by custom value key. Filled only by showUserInfo, one switch the first time each key
     * appears.
     */
    val customSwitches = LinkedHashMap<String, Switch>()
    /** The rule each custom value is shown under, sent back with its toggle. */
    private val customRules = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        loading = ProgressBar(this).also { list.addView(it) }
        userInfo = TextView(this).also { list.addView(it) }
        // Added right after the progress bar and user info, so the phone switch comes before the
        // add-me switches.
        phoneSwitch = addSwitch("PHONE") { delegate.onPhoneChanged(it) }
        val toggles: Map<AddMeType, (Boolean) -> Unit> = mapOf(
            AddMeType.CONTACT_TOKEN to { z -> delegate.onContactTokenChanged(z) },
            AddMeType.NAME_CARD to { z -> delegate.onNameCardChanged(z) },
            AddMeType.GROUP_CHAT to { z -> delegate.onGroupChatChanged(z) },
            AddMeType.MAIL to { z -> delegate.onMailChanged(z) },
            AddMeType.MEETING to { z -> delegate.onMeetingChanged(z) },
            AddMeType.DOCUMENT to { z -> delegate.onDocumentChanged(z) },
            AddMeType.MINUTES to { z -> delegate.onMinutesChanged(z) },
            AddMeType.SCHEDULE to { z -> delegate.onScheduleChanged(z) })
        // Each switch is labelled with its enum name.
        toggles.forEach { (type, toggle) -> addMeSwitches[type] = addSwitch(type.name, toggle) }
        setContentView(ScrollView(this).apply { addView(list) })
        // Built after every switch exists, so the setters the presenter calls find their switches
        // in the maps.
        presenter = WayToAddMeSettingPresenter(PrivacyModelImpl(), this)
        presenter.create()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the Activity's own teardown.
        presenter.destroy()
        super.onDestroy()
    }

    private fun addSwitch(label: String, onToggle: (Boolean) -> Unit): Switch = Switch(this).also {
        it.text = label
        // Switch changes made through set are filtered out here, so only user changes reach the
        // delegate.
        it.setOnCheckedChangeListener { _, checked -> if (!settingFromPresenter) onToggle(checked) }
        list.addView(it)
    }

    /**
     * The checked-change listener runs during the isChecked assignment, so it sees the flag set. A
     * null switch changes nothing, and the flag is still reset.
     */
    private fun set(switch: Switch?, checked: Boolean) {
        settingFromPresenter = true
        switch?.isChecked = checked
        settingFromPresenter = false
    }

    override fun create() {}
    override fun destroy() {}
    override fun setViewDelegate(viewDelegate: WayToAddMeSettingView.WayToAddMeSettingViewDelegate) { delegate = viewDelegate }
    override fun setPhoneSwitch(z: Boolean) = set(phoneSwitch, z)
    override fun setNameCardSwitch(z: Boolean) = set(addMeSwitches[AddMeType.NAME_CARD], z)
    override fun setGroupChatSwitch(z: Boolean) = set(addMeSwitches[AddMeType.GROUP_CHAT], z)
    override fun setMailSwitch(z: Boolean) = set(addMeSwitches[AddMeType.MAIL], z)
    override fun setMeetingSwitch(z: Boolean) = set(addMeSwitches[AddMeType.MEETING], z)
    override fun setCustomValueSwitch(str: String, z: Boolean) = set(customSwitches[str], z)
    override fun hideLoading() { loading.visibility = View.GONE }
    override fun setContactTokenSwitch(z: Boolean) = set(addMeSwitches[AddMeType.CONTACT_TOKEN], z)
    override fun setDocumentSwitch(z: Boolean) = set(addMeSwitches[AddMeType.DOCUMENT], z)
    override fun setMinutesSwitch(z: Boolean) = set(addMeSwitches[AddMeType.MINUTES], z)
    override fun setScheduleSwitch(z: Boolean) = set(addMeSwitches[AddMeType.SCHEDULE], z)
    override fun showErrorMessage(str: String) { Toast.makeText(this, str, Toast.LENGTH_SHORT).show() }
    override fun showSaveError() { Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show() }
    /**
     * Covers only the add-me switches. The phone and custom switches have their own setters.
     */
    override fun showSettings(privacyStatus: PrivacyStatus) = addMeSwitches.forEach { (type, switch) -> set(switch, privacyStatus.isEnabled(type)) }

    override fun showUserInfo(h5DefaultSession: H5DefaultSession) {
        // Phone and mail go on separate lines and null values are dropped, so the text is empty
        // when both are null.
        userInfo.text = listOfNotNull(h5DefaultSession.phone, h5DefaultSession.mail).joinToString("\n")
        h5DefaultSession.customValues?.forEach { (key, value) ->
            customRules[key] = value.rule
            // A switch is made only for an unseen key and is appended below the existing ones. Its
            // toggle reads the rule at click time, so it sends the latest stored rule.
            val switch = customSwitches.getOrPut(key) { addSwitch(key) { z -> delegate.onCustomValueChanged(key, z, customRules.getValue(key)) } }
            set(switch, value.visible)
        }
    }
}
