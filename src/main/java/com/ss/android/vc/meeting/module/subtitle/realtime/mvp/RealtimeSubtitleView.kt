/*
 * Declares the contract between the realtime subtitle view and its model. The view side exposes
 * subtitle panel state, settings fetching, language selection and status queries. The nested
 * ModelDelegate gathers the callbacks the model side must answer, such as received subtitle data,
 * language changes, display-mode changes, resets and restarts. A view is linked to its model
 * through setModelDelegate, which accepts a null delegate. Both fetchSubtitleSetting and
 * requestSubtitleSupport report back through a ResultCallback rather than returning a value.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.app.Activity
import android.view.View
import callback.ResultCallback
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingLanguage
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.subtitle.GetSubtitleSettingEntity
import com.ss.android.vc.entity.subtitle.VideoChatSubtitleSetting
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.subtitle.spokenlanguage.userlanguage.SubtitleUserSpokenLangVM
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

interface RealtimeSubtitleView : MvpView {
    val isSubtitlePanelOn: Boolean

    val videoChatSetting: VideoChatSetting?
    fun showSubtitleHistory(fromAI: Boolean = false)
    fun setModelDelegate(modelDelegate: ModelDelegate?)
    fun setHistoryShown2(shown: Boolean)
    fun setHistoryShown(isShow: Boolean)
    fun switchSubtitle(isOn: Boolean, fromAI: Boolean)
    fun setSubtitleEnabled(isOn: Boolean, fromAI: Boolean) = switchSubtitle(isOn, fromAI)
    /**
     * The unique id and both languages are nullable; the previous and current language are passed
     * together so an implementation can compare the old choice with the new one.
     */
    fun changeLanguage(uniqueId: String?, lastLang: MeetingLanguage?, curLang: MeetingLanguage?)
    fun onSubtitleReset()
    fun onSubtitleStopped() = onSubtitleReset()
    fun getSubtitleSetting(): GetSubtitleSettingEntity?
    fun updateUserSpokenLanguage(item: SubtitleUserSpokenLangVM?)
    fun setMeetingLanguage(meetingLang: MeetingLanguage?)
    /**
     * Only a success lambda is supplied, so callers hear nothing through this signature when the
     * check does not succeed.
     */
    fun checkSubtitleSetting(onSuccess: () -> Unit)
    /**
     * Both the callback and its result are nullable, so implementations must tolerate a missing
     * callback and callers a missing entity.
     */
    fun fetchSubtitleSetting(callback: ResultCallback<GetSubtitleSettingEntity?>?, isForceRemote: Boolean)
    fun requestSubtitleSupport(callback: ResultCallback<Boolean?>?)
    fun isSubtitleAllowed(): Boolean
    fun getSupportedLanguages(): List<MeetingLanguage>?
    fun getSpokenLanguage(): MeetingLanguage?
    fun getSelectedLanguages(): Set<String>?
    fun isSpokenLanguageEnabled(): Boolean
    fun refreshSubtitleView()
    fun resumeSubtitle()
    fun setSubtitleToggle(checked: Boolean)
    fun onSubtitleSettingUpdate(videoChatSetting: VideoChatSubtitleSetting?)
    fun getSubtitlePermission(): VideoChatSubtitleSetting.SubtitlePermission?
    fun getCurrentUser(): ByteviewUser?
    fun notifyLanguageUpdate(
        uuid: String?,
        language: MeetingLanguage?,
        participantList: List<ByteviewUser>?
    )
    fun bindItemView(itemView: View?)

    fun updateSubtitleStatus(subtitleStatusData: InMeetingData.SubtitleStatusData?)

    fun getSubtitleStatus(): InMeetingData.SubtitleStatusData.Status?

    fun getSubtitleInfo(): VideoChatSubtitleSetting.SubtitleInfo?

    fun isMeetingStarted(): Boolean

    fun isSubtitleRunning(): Boolean

    fun isRecordingSubtitle(): Boolean

    val isSubtitleAvailable: Boolean

    val isSubtitleLoading: Boolean
    /**
     * Extends MvpBaseModel, so an implementer must satisfy that base model contract as well as the
     * subtitle callbacks below.
     */
    interface ModelDelegate : MvpBaseModel {
        fun getVideoChat(): VideoChat

        val isSubtitlePanelOn: Boolean

        fun setSubtitleShowing(isShow: Boolean)

        fun onSubtitleDataReceived(subtitleData: MeetingSubtitleData?)

        fun onSubtitleUpdated()

        fun setHistoryShown2(shown: Boolean)

        /**
         * This and onSubtitleStopped have empty default bodies, so delegates that ignore these
         * transitions need not override them.
         */
        fun onSubtitleStarted() {}

        fun onSubtitleStopped() {}

        fun onSubtitleReady()

        fun onParticipantsNameChanged()

        fun onSubtitleRestart()

        fun onSubtitleLanguageUpdated(
            sutitleLang: String?,
            spokenLang: String?,
            isFromMeetingInfoUpdate: Boolean
        )

        fun onDisplayModeChange(src: DisplayMode?, dst: DisplayMode?)

        fun onSubtitleReset()

        fun bindHistoryItem(itemView: View?, isSuitQuota: Boolean)

        /**
         * Also empty by default; with the default body the onSuccess lambda is never invoked.
         */
        fun openSubtitleSetting(activity: Activity, onSuccess: () -> Unit, isForceRemote: Boolean) {}

        fun onTransform(src: Int, dst: Int, event: Int)
        fun updateSubtitleStatus(subtitleStatusData: InMeetingData.SubtitleStatusData?)
        fun setSubtitleEnabledState(isOn: Boolean, isFromMeetingInfoUpdate: Boolean)
        fun setSubtitlePanelVisible(isShow: Boolean)
    }
}
