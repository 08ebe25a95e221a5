/*
 * Shows a settings block with two switches that decide whether webinar attendees may chat and send
 * reactions, and sends their state to the server when the user flips one. bindView builds the
 * header and switches. bindViewDependency must run after that, because initSwitches attaches
 * listeners through null-safe calls on the switch fields. Server-driven permission callbacks push
 * values back into the switches. The listeners return early when the new state already matches
 * what the dependency reports. A failed request restores both switches to the states the
 * dependency reports, and destroy unregisters
 * the block from the dependency and drops it.
 */
package com.ss.android.vc.common.widget.settingblock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import callback.ErrorInfo
import callback.ResultCallback
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.widget.switcher.NormalSettingSwitchView
import com.ss.android.vc.entity.PanelistPermission
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.request.HostManageRequest
import com.ss.android.vc.net.call.CallRequests
import featuregate.FeatureGate
import permission.AudiencePermissionListener
import drawables.BackgroundDrawables

class WebinarAudienceSettingBlock : SimpleSettingBlock, AudiencePermissionListener {

    companion object {
        val LOG_TAG = "WebinarAudienceSettingBlock"
    }

    /**
     * Both switch fields stay null until createSwitchViews runs. Every accessor below uses a
     * null-safe call, so before then the reads return false and the writes do nothing.
     */
    var mSendMsgContent: NormalSettingSwitchView? = null
    var mSendReactionContent: NormalSettingSwitchView? = null

    /**
     * Set by bindViewDependency and cleared by destroy. While it is null, the listeners skip the
     * echo check, tracking is skipped, and the request carries a null meeting id.
     */
    var viewDependency: SettingBlockDependency? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        mHeader?.text = DisplayUtils.getString(R.string.View_G_AttendeesCan)

        mContentContainer?.background = BackgroundDrawables.getContentBackground()

        // The switches go into mContentContainer in this order: chat first, with a divider, then
        // reactions.
        createSwitchViews()

        /** 参会人设置不需要 footer*/
        mFooter?.visibility = GONE
    }


    /**
     * Each call creates a new pair of switches, appends them and replaces both fields. Later reads
     * and writes reach only the newest pair.
     */
    fun createSwitchViews() {
        mSendMsgContent = NormalSettingSwitchView(getRootView().context).apply {
            setTitle(DisplayUtils.getString(R.string.View_G_InMeetingChat))
            setDividerVisible(true)
        }
        mContentContainer?.addView(mSendMsgContent)

        mSendReactionContent = NormalSettingSwitchView(getRootView().context).apply {
            setTitle(DisplayUtils.getString(R.string.View_G_SendEmoji_Tick))
        }
        mContentContainer?.addView(mSendReactionContent)
    }

    private fun initSwitches() {
        // The chat switch shows if the feature flag is on or the dependency reports being in a
        // meeting. For example, flag off with no dependency hides it. Its listener is attached
        // either way.
        val imChatPermissionEnable = FeatureGate.isEnabled("vc.chat.chat_permission")
        val isDisplayChatPermission = imChatPermissionEnable || viewDependency?.isInMeeting() == true

        if (isDisplayChatPermission) {
            VcLogger.warn("SecuritySettingViewHolder", "[init]", "chat permission fg is true")
            mSendMsgContent?.visibility = VISIBLE
        } else {
            mSendMsgContent?.visibility = GONE
        }
        setSendMsgOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (viewDependency != null && isChecked == viewDependency?.isSendMsgAllowed()) {
                return@OnCheckedChangeListener
            }
            viewDependency?.getEventRepo()?.eventTracker?.track(
                null,
                "send_message_permission",
                isChecked,
                "tool_bar"
            )

            // The request always carries both switches' current states, so changing chat also
            // resends the reaction value.
            updateAudienceImPermissionFor(this@WebinarAudienceSettingBlock)
        })

        setSendReactionOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (viewDependency != null && isChecked == viewDependency?.isSendReactionAllowed()) {
                return@OnCheckedChangeListener
            }
            viewDependency?.getEventRepo()?.eventTracker?.track(
                null,
                "send_reaction_permission",
                isChecked,
                "tool_bar"
            )
            updateAudienceImPermissionFor(this@WebinarAudienceSettingBlock)
        })
    }

    /**
     * Both callers pass this block. Both switch states are read when the request is built, not
     * when the callback runs. The last two flags are sent as fixed values.
     */
    private fun updateAudienceImPermissionFor(element: WebinarAudienceSettingBlock) {
        element.apply {
            val sendMsgEnable = isSendMsgChecked()
            val sendReactionEnable = isSendReactionChecked()
            CallRequests
                .updateAttendeePermission(
                    viewDependency?.getMeetingId(),
                    HostManageRequest.Action.ATTENDEE_PERMISSION_CHANGE,
                    sendMsgEnable,
                    sendReactionEnable,
                    false,
                    true
                ).enqueue(object : ResultCallback<String> {
                    // Success only logs, and the switches keep the state the user chose.
                    override fun onSuccess(data: String?) {
                        VcLogger.warn(
                                LOG_TAG,
                                "[updateAudienceImPermission]",
                                "onSuccess: $data"
                            )
                    }

                    override fun onError(error: ErrorInfo) {
                        VcLogger.warn(
                                LOG_TAG,
                                "[updateAudienceImPermission]",
                                "error: ${error.errorMessage}"
                            )
                        // On error both switches are restored to the states the dependency reports.
                        viewDependency?.let {
                            setSendMsgChecked(it.isSendMsgAllowed() == true)
                            setSendReactionChecked(it.isSendReactionAllowed() == true)
                        }
                    }
                })
        }
    }

    fun isSendMsgChecked(): Boolean {
        // Returns false when the switch has not been created.
        return mSendMsgContent?.isChecked() ?: false
    }

    fun isSendReactionChecked(): Boolean {
        return mSendReactionContent?.isChecked() ?: false
    }

    fun setSendReactionChecked(checked: Boolean) {
        mSendReactionContent?.setSwitchChecked(checked)
    }

    fun setSendReactionOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        mSendReactionContent?.setOnCheckedChangeListener(listener)
    }

    fun setSendMsgChecked(checked: Boolean) {
        mSendMsgContent?.setSwitchChecked(checked)
    }

    fun setSendMsgOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        mSendMsgContent?.setOnCheckedChangeListener(listener)
    }

    /**
     * Order matters here. The dependency is stored first because initSwitches reads isInMeeting
     * and the listeners read the allowed flags. Listener registration comes next. The header gets
     * the attendee-permissions text only when isFeatureEnabled is true; otherwise it keeps the
     * text set in bindView.
     */
    fun bindViewDependency(viewDependency: SettingBlockDependency?) {
        this.viewDependency = viewDependency
        initSwitches()
        attachDependency()
        if (viewDependency?.isFeatureEnabled() == true) {
            mHeader?.text = DisplayUtils.getString(R.string.View_G_AttendeePermissions)
        }
    }

    private fun attachDependency() {
        viewDependency?.addListener(this)
    }

    /**
     * Only audienceAllowed is used; the role and button-status arguments are ignored.
     */
    override fun onAudiencePermissionChanged(
        participantAllowed: Boolean,
        audienceAllowed: Boolean,
        roleChanged: Boolean,
        role: ParticipantMeetingRole,
        sendMessageButtonStatus: PanelistPermission.MessageButtonStatus
    ) {
        setSendMsgChecked(audienceAllowed)
    }

    override fun onReactionPermissionChanged(
        participantAllowed: Boolean,
        audienceAllowed: Boolean,
        roleChanged: Boolean,
        role: ParticipantMeetingRole
    ) {
        setSendReactionChecked(audienceAllowed)
    }

    /**
     * Sets the same header text as the feature-enabled branch in bindViewDependency, but without
     * that check.
     */
    fun updateHeaderText() {
        mHeader?.text = DisplayUtils.getString(R.string.View_G_AttendeePermissions)
    }

    /**
     * The switch listeners stay attached after this. With the dependency gone, their echo check no
     * longer stops a request.
     */
    fun destroy(){
        viewDependency?.removeListener(this)
        viewDependency = null
    }
}
