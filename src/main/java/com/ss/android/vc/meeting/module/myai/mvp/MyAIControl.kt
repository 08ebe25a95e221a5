/*
 * The meeting's MyAI state: whether the panel and chat are open, the chat started through the AI
 * chat service, its quick actions and answers, the summary switch and the participant summarised.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import android.content.res.Configuration
import bu5.ActivityProvider
import bu5.MyAIChat
import bu5.ServiceLocator
import c56.ResultCallback
import com.ss.android.lark.pb.office_ai.QuickAction
import com.ss.android.vc.entity.ActionType
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.MyAIQuickActionConfig
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.net.call.GetMeetingAISummaryCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import oz5.MeetingEnv
import oz5.MyAIDelegate

class MyAIControl(
    meetingService: MeetingFacade,
    router: MyAIRouter?,
    private val activityProvider: ActivityProvider
) : MeetingControl<MyAIMeetingView.MyAIMeetingPresenter, MyAIRouter>(meetingService, router) {
    @JvmField
    val TAG = "VcMyAIControl"

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var initParams: InitMyAIParams? = null
        private set
    var myAiChat: MyAIChat? = null
        private set
    var summaryData: MeetingAISummaryData? = null
        private set
    var isAiPanelVisible = false
        private set
    var isMyAIEnabledByUser = true
        private set
    var tipInfo: Pair<Boolean, Pair<String, VcI18nKeyInfo>>? = null
        private set

    private var chatOpened = false
    private var chatVisible = false
    private var chatRequested = false
    private var summaryOn = false
    private var summaryRequested = false
    private var meetingEnv: MeetingEnv? = null
    private var selectedParticipant: Participant? = null
    private var quickActions: List<MyAIQuickActionConfig> =
        ActionType.values().map { MyAIQuickActionConfig(it.name.lowercase(), it) }

    override fun getTAG(): String = TAG

    override fun onPresenterCreate() {}

    val isMyAiAvailable: Boolean get() = ServiceLocator.getFeedController()?.available == true

    val isMyAiEnabled: Boolean get() = isMyAiAvailable && isMyAIEnabledByUser

    val isPadLayout: Boolean
        get() = activityProvider.getTopActivity()?.resources?.configuration?.smallestScreenWidthDp?.let { it >= 600 } ?: false

    fun isCompactLayout(): Boolean = !isPadLayout

    val notice: VCNotice? get() = meetingService?.meetingModel?.vcNotice

    val summaryId: String? get() = initParams?.chatId

    /** The panel opened: until a chat is open the chat mode is (re)started, and the chat opens with the first quick action's tool. */
    fun onMyAiOpened() {
        isAiPanelVisible = true
        chatVisible = true
        if (myAiChat != null) return
        chatRequested = true
        ServiceLocator.getFeedController()?.initChatMode(meetingService?.meetingId, InitChatModeCallback(this, object : ResultCallback<InitMyAIParams> {
            override fun onSuccess(result: InitMyAIParams?) {
                val params = result ?: return
                initParams = params
                MyAIChatStarter(activityProvider, this@MyAIControl, params).invoke(quickActions.map { it.id })
            }
        }))
    }

    fun onMyAiClosed() {
        isAiPanelVisible = false
        chatVisible = false
    }

    fun setOpenMyAi(openMyAI: Boolean) = if (openMyAI) onMyAiOpened() else onMyAiClosed()

    fun isLoading(): Boolean = chatRequested && myAiChat == null

    fun getMyAIState(): Int = when {
        myAiChat != null -> 2
        chatRequested -> 1
        else -> 0
    }

    fun getCommonParams(): Map<String, String> = linkedMapOf(
        "meeting_id" to (meetingService?.meetingId ?: ""),
        "meeting_topic" to (meetingService?.meetingName ?: ""),
        "participant_count" to (meetingService?.participantCount ?: 0).toString()
    )

    fun setChatOpened(opened: Boolean) { chatOpened = opened }

    fun isChatOpened(): Boolean = chatOpened

    fun isChatVisible(): Boolean = chatVisible

    fun setChatVisible(visible: Boolean) { chatVisible = visible }

    fun getMeetingEnvData(): MyAIDelegate = MyAIControlDelegate(this)

    fun setMeetingEnv(env: MeetingEnv) { meetingEnv = env }

    fun getMeetingEnvOverride(): MeetingEnv? = meetingEnv

    /** The meeting's MyAI chat started: MyAI now listens to the meeting. */
    fun setChatHandle(chat: MyAIChat?) {
        myAiChat = chat
        _getControlListener()?.onListeningChanged(chat != null, false, false)
    }

    /** Each answer of the chat becomes the meeting's AI summary and goes to the presenter, which also shows it. */
    suspend fun observeChatMode() {
        myAiChat?.answers?.collect { answer ->
            summaryRequested = false
            takeSummary(MeetingAISummaryData().apply { summary = answer }, true, GetMeetingAISummaryCall.Companion.ActionType.PUSH)
        }
    }

    /** Holds a new summary and hands it, with the one it replaces, to the presenter, which also shows it. */
    private fun takeSummary(data: MeetingAISummaryData, fromPush: Boolean, type: GetMeetingAISummaryCall.Companion.ActionType) {
        val last = summaryData
        summaryData = data
        _getControlListener()?.onSummaryUpdated(last, data, fromPush, type)
        _getControlListener()?.showSummaryData(data)
    }

    fun getQuickActionConfigs(): List<MyAIQuickActionConfig> = quickActions

    fun updateQuickActions(configs: List<MyAIQuickActionConfig>) { quickActions = ArrayList(configs) }

    /** A participant summary needs a speaker; without one there is nothing to send. */
    fun buildQuickAction(config: MyAIQuickActionConfig, speaker: InMeetingData.Speaker?): QuickAction? {
        val name = QuickActionNames.getName(config)
        return when (config.type) {
            ActionType.SUMMARIZE_MEETING -> QuickAction(config.id, name, "Summarize the meeting ${meetingService?.meetingName ?: ""}".trim())
            ActionType.SUMMARIZE_PARTICIPANT -> speaker?.user?.let { QuickAction(config.id, name, "Summarize what ${it.userId} said") }
        }.also { if (it != null) summaryRequested = true }
    }

    fun isSummaryEnabled(): Boolean = summaryOn

    fun setSummaryOn(isOn: Boolean, openMyAI: Boolean) {
        summaryOn = isOn
        if (openMyAI) onMyAiOpened()
    }

    fun setAutoOpen(autoOpen: Boolean, updateUserSetting: Boolean) {
        if (updateUserSetting) isMyAIEnabledByUser = autoOpen
    }

    /** Asks the backend for the meeting's summary when forced or when none is held yet; an answer goes to the presenter, which also shows it. */
    fun checkRequestAiSummary(force: Boolean) {
        if (!force && summaryData != null) return
        val meetingId = meetingService?.meetingId ?: return
        summaryRequested = true
        GetMeetingAISummaryCall(meetingId).send(GetMeetingAISummaryCall.Companion.ActionType.REFRESH) { data, type ->
            summaryRequested = false
            if (data == null) return@send
            takeSummary(data, false, type)
        }
    }

    fun isSummaryInProgress(): Boolean = summaryRequested

    fun isAiSummaryRunning(): Boolean = summaryOn

    fun getChatTitle(): String? = if (initParams != null) meetingService?.meetingName else null

    fun getSelectedParticipant(): Participant? = selectedParticipant

    fun openParticipantSummary(participant: Participant, openMyAI: Boolean) {
        selectedParticipant = participant
        if (openMyAI) onMyAiOpened()
    }

    /** A participant asked for the summary to be switched on; accepting switches it on. */
    fun onRequestHandled(accept: Boolean, requester: ByteviewUser?) {
        if (accept && requester != null) summaryOn = true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
