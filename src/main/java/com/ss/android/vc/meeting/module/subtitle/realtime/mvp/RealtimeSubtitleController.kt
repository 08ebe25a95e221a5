/*
 * The realtime subtitles as other meeting modules reach them (the root's subtitle view, subtitle
 * control and captions): switching, history, support and settings over the subtitle presenter.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.view.View
import callback.ResultCallback
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingLanguage
import com.ss.android.vc.entity.subtitle.GetSubtitleSettingEntity
import com.ss.android.vc.entity.subtitle.VideoChatSubtitleSetting
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.subtitle.spokenlanguage.userlanguage.SubtitleUserSpokenLangVM

/**
 * Most members pass through to the presenter or its control. The current meeting and spoken
 * languages, the set of selected languages and the subtitle permission are kept here.
 */
class RealtimeSubtitleController(private val rootControl: MeetingRootControl, private val presenter: RealtimeSubtitlePresenter) :
    RealtimeSubtitleView, MeetingRootControl.RealtimeSubtitleControl, MeetingRootControl.CaptionControl {
    /**
     * Starts as the presenter and can be replaced. History, language, reset and item-binding calls
     * go to it, and a null delegate drops them.
     */
    private var modelDelegate: RealtimeSubtitleView.ModelDelegate? = presenter
    private var meetingLanguage: MeetingLanguage? = null
    private var spokenLanguage: MeetingLanguage? = null
    /**
     * Every language passed to changeLanguage, in first-seen order. Nothing here clears it.
     */
    private val selectedLanguages = LinkedHashSet<String>()
    private var permission: VideoChatSubtitleSetting.SubtitlePermission? = null

    override val isSubtitlePanelOn: Boolean get() = presenter.isSubtitlePanelOn
    override val videoChatSetting: VideoChatSetting? get() = rootControl.settingControl?.videoChatSetting
    override val isSubtitleAvailable: Boolean get() = presenter.isSubtitleRunning()
    /** Subtitles are on but speech recognition is not ready yet. */
    override val isSubtitleLoading: Boolean get() = presenter.isSubtitleRunning() && !presenter.isSpeechRecognitionReady()

    /**
     * Opens the history through the presenter, whatever fromAI is.
     */
    override fun showSubtitleHistory(fromAI: Boolean) = presenter.setHistoryShown(true)
    override fun setModelDelegate(modelDelegate: RealtimeSubtitleView.ModelDelegate?) { this.modelDelegate = modelDelegate }
    /**
     * Goes only to the model delegate. setHistoryShown below goes through the presenter instead.
     */
    override fun setHistoryShown2(shown: Boolean) { modelDelegate?.setHistoryShown2(shown) }
    override fun setHistoryShown(isShow: Boolean) = presenter.setHistoryShown(isShow)
    override fun switchSubtitle(isOn: Boolean, fromAI: Boolean) = presenter.setSubtitleActivated(isOn)
    /**
     * The new language becomes the meeting language and joins the selected set. The delegate hears
     * it with the current spoken language.
     */
    override fun changeLanguage(uniqueId: String?, lastLang: MeetingLanguage?, curLang: MeetingLanguage?) {
        meetingLanguage = curLang
        curLang?.language?.let { selectedLanguages.add(it) }
        modelDelegate?.onSubtitleLanguageUpdated(curLang?.language, spokenLanguage?.language, false)
    }
    override fun onSubtitleReset() { modelDelegate?.onSubtitleReset() }
    /**
     * Built fresh from the languages held here on each call. No request is made.
     */
    override fun getSubtitleSetting(): GetSubtitleSettingEntity = GetSubtitleSettingEntity().apply {
        subtitleLanguage = meetingLanguage?.language
        spokenLanguage = this@RealtimeSubtitleController.spokenLanguage?.language
    }
    override fun updateUserSpokenLanguage(item: SubtitleUserSpokenLangVM?) { spokenLanguage = item?.language }
    override fun setMeetingLanguage(meetingLang: MeetingLanguage?) { meetingLanguage = meetingLang }
    override fun checkSubtitleSetting(onSuccess: () -> Unit) { if (isSubtitleAllowed()) onSuccess() }
    /**
     * Answers at once from local state, whatever isForceRemote is.
     */
    override fun fetchSubtitleSetting(callback: ResultCallback<GetSubtitleSettingEntity?>?, isForceRemote: Boolean) { callback?.onSuccess(getSubtitleSetting()) }
    override fun requestSubtitleSupport(callback: ResultCallback<Boolean?>?) { callback?.onSuccess(isSubtitleAllowed()) }
    override fun isSubtitleAllowed(): Boolean = presenter.isSubtitleSupported
    /**
     * At most two entries. A meeting language "en" with no spoken language gives [en].
     */
    override fun getSupportedLanguages(): List<MeetingLanguage>? = listOfNotNull(meetingLanguage, spokenLanguage)
    override fun getSpokenLanguage(): MeetingLanguage? = spokenLanguage
    /**
     * Returns the backing set itself, so callers see later additions.
     */
    override fun getSelectedLanguages(): Set<String> = selectedLanguages
    override fun isSpokenLanguageEnabled(): Boolean = presenter.getSupportSpokenLanguage() == true
    override fun refreshSubtitleView() = presenter.onSubtitleUpdated()
    /**
     * Restarts subtitles only if the presenter reports the panel on.
     */
    override fun resumeSubtitle() { if (presenter.isSubtitlePanelOn) presenter.setSubtitleActivated(true) }
    override fun setSubtitleToggle(checked: Boolean) = presenter.setSubtitleActivated(checked)
    override fun onSubtitleSettingUpdate(videoChatSetting: VideoChatSubtitleSetting?) {
        // The permission is kept here. The subtitle info goes to the presenter's control, where
        // getSupportSpokenLanguage reads it.
        permission = videoChatSetting?.permission
        presenter.control.setSubtitleInfo(videoChatSetting?.subtitleInfo)
    }
    override fun getSubtitlePermission(): VideoChatSubtitleSetting.SubtitlePermission? = permission
    override fun getCurrentUser(): ByteviewUser? = rootControl.session.getLocalParticipant()?.getByteviewUser()
    /**
     * The stored meeting language is passed as the previous one and the new language becomes
     * current. The uuid is passed on, but the participant list is not.
     */
    override fun notifyLanguageUpdate(uuid: String?, language: MeetingLanguage?, participantList: List<ByteviewUser>?) = changeLanguage(uuid, meetingLanguage, language)
    override fun bindItemView(itemView: View?) { modelDelegate?.bindHistoryItem(itemView, false) }
    override fun updateSubtitleStatus(subtitleStatusData: InMeetingData.SubtitleStatusData?) = presenter.updateSubtitleStatus(subtitleStatusData)
    override fun getSubtitleStatus(): InMeetingData.SubtitleStatusData.Status? = presenter.getSubtitleStatus()
    override fun getSubtitleInfo(): VideoChatSubtitleSetting.SubtitleInfo? = presenter.control.getSubtitleInfo()
    override fun isMeetingStarted(): Boolean = presenter.isMeetingStarted()
    override fun isSubtitleRunning(): Boolean = presenter.isSubtitleRunning()
    override fun isRecordingSubtitle(): Boolean = presenter.isRecordingSubtitle()

    /** Captions are the subtitles: on while they run, enabled where subtitles are allowed. */
    override fun isCaptionOn(): Boolean = presenter.isSubtitleRunning()
    /**
     * Captions are enabled wherever subtitles are allowed.
     */
    override fun isEnabled(): Boolean = isSubtitleAllowed()
    override fun refresh() = refreshSubtitleView()
}
