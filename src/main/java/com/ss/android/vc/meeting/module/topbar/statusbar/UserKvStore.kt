/*
 * The status bar strip's view control: a row of labels for lock, recording, transcription,
 * minutes, my AI, interpretation, language, timer, audience and network, each updated by the
 * presenter; a tap on the minutes or lock label is reported as a click event. It is also the root's
 * StatusBarView, through which MyAI shows its listening state.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.topbar.TopBarControl

class UserKvStore(container: ViewGroup) : StatusBarView {
    /**
     * This must be declared before the labels, because label() takes its context from this view
     * and appends to it. Declaration order is therefore the left-to-right order on screen, from
     * lock to live.
     */
    val view = LinearLayout(container.context)
    val lockView = label("lock")
    val recordingView = label("recording")
    val transcribeView = label("transcribe")
    val minutesView = label("minutes")
    val listeningView = label("listening")
    val interpretationView = label("interpretation")
    val languageView = label("language")
    val durationView = label("duration")
    val audienceView = label("audience")
    val networkView = label("network")
    val liveView = label("live")
    /**
     * The live data mirrors lock, recording and minutes only after bindLiveData; before that,
     * updates only touch the labels.
     */
    private var liveData: StatusBarLiveData? = null
    /**
     * Set by onMinutesClicked and cleared whenever minutes turn off.
     */
    private var minutesOpened = false
    /**
     * Latches true the first time recording is shown and is never reset.
     */
    private var recordingNotified = false
    var isFullScreen = false
        private set

    /** Receives the taps on the labels: the presenter, set when it is created. */
    var listener: ClickListener? = null

    interface ClickListener {
        fun trackClickEvent(name: String)
        fun onMinutesClicked()
        fun onMinutesStopClicked()
        fun onTranscribeClicked() {}
    }

    init {
        view.orientation = LinearLayout.HORIZONTAL
        container.addView(view)
        // A tap opens the minutes and a long press stops them. Returning true consumes the long
        // press, so no tap follows it.
        minutesView.setOnClickListener { listener?.onMinutesClicked() }
        minutesView.setOnLongClickListener {
            listener?.onMinutesStopClicked()
            true
        }
        // Lock and record taps are only tracked as events.
        lockView.setOnClickListener { listener?.trackClickEvent("lock") }
        recordingView.setOnClickListener { listener?.trackClickEvent("record") }
        // The tap is tracked first, then passed on; onTranscribeClicked does nothing unless the
        // listener overrides it.
        transcribeView.setOnClickListener {
            listener?.trackClickEvent("transcribe")
            listener?.onTranscribeClicked()
        }
    }

    /**
     * Every label starts hidden and is shown only by show(). The padding values are in pixels.
     */
    private fun label(tag: String): TextView = TextView(view.context).also {
        it.tag = tag
        it.visibility = View.GONE
        it.setPadding(8, 4, 8, 4)
        view.addView(it)
    }

    /**
     * Only null hides the label; an empty string leaves it visible with no text.
     */
    private fun show(v: TextView, text: String?) {
        v.text = text ?: ""
        v.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun getTopBarScale(): Float = view.scaleY

    fun bindLiveData(liveData: StatusBarLiveData) {
        this.liveData = liveData
    }

    fun updateLockState(isLocked: Boolean) {
        liveData?.isLocked = isLocked
        show(lockView, if (isLocked) "Locked" else null)
    }

    fun showRecordingStatus(status: InMeetingData.RecordMeetingData.RecordingStatus?) {
        // Both null and NONE count as not recording.
        val on = status != null && status != InMeetingData.RecordMeetingData.RecordingStatus.NONE
        liveData?.isRecording = on
        if (on) recordingNotified = true
        show(recordingView, if (on) "Recording" else null)
    }

    fun showTranscribeStatus(status: InMeetingData.TranscribeStatusData.Status?) {
        // Any status other than on or pending hides the label.
        show(transcribeView, when (status) {
            InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON -> "Transcribing"
            InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_PENDING -> "Starting transcription"
            else -> null
        })
    }

    fun updateMinutesState(isMinutesOn: Boolean, minutesSeqId: String?) {
        liveData?.isMinutesOn = isMinutesOn
        // Turning minutes off forgets that they were opened, so isMinutesOpened returns false
        // until the next click.
        if (!isMinutesOn) minutesOpened = false
        show(minutesView, if (isMinutesOn) "Minutes" else null)
    }

    fun onMinutesClicked() {
        minutesOpened = true
    }

    fun isMinutesOpened() = minutesOpened

    fun isRecordingNotified() = recordingNotified

    fun updateListeningState(isListening: Boolean) = show(listeningView, if (isListening) "My AI listening" else null)

    fun updateInterpretationState(isOn: Boolean) = show(interpretationView, if (isOn) "Interpretation" else null)

    /**
     * The label shows the language's languageType field; a null language hides it.
     */
    fun showLanguageType(languageType: LanguageType?) = show(languageView, languageType?.languageType)

    /**
     * A count of zero or below hides the label.
     */
    fun updateAudienceNum(audienceNum: Int) = show(audienceView, if (audienceNum > 0) audienceNum.toString() else null)

    /** Shows the duration in seconds as m:ss (h:mm:ss from an hour on); hides the timer for null. */
    override fun updateDuration(duration: Long?) {
        // Example: 3725 gives h=1, m=2, s=5, shown as "1:02:05"; 125 gives h=0, so it shows
        // "2:05".
        if (duration == null) return show(durationView, null)
        val h = duration / 3600
        val m = duration % 3600 / 60
        val s = duration % 60
        show(durationView, if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s))
    }

    fun updateShowState(isShow: Boolean) {
        // This hides or shows the whole strip; the labels keep their own visibility.
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun updateFullScreen(fullScreen: Boolean) {
        // Only the flag is recorded; no label changes.
        isFullScreen = fullScreen
    }

    /**
     * The network label shows the enum name only when isShow is true and a type is given;
     * otherwise it is hidden.
     */
    fun updateNetworkIconState(isShow: Boolean, type: TopBarControl.NetworkIconType?) =
        show(networkView, if (isShow && type != null) type.name else null)

    override fun updateLanguageType(languageType: LanguageType?) = showLanguageType(languageType)

    override fun updateFullScreenStatus(showFullScreen: Boolean) = updateFullScreen(showFullScreen)

    override fun updateNetworkIcon(isShow: Boolean, networkIconType: TopBarControl.NetworkIconType?) = updateNetworkIconState(isShow, networkIconType)

    /** The strip has no count-down label: the timer shows through updateDuration. */
    override fun updateCountDownInfo(byRefreshStatus: Boolean) {}

    override fun updateTranscribeStatus(transcribeStatus: InMeetingData.TranscribeStatusData.Status?, byRefreshStatus: Boolean) = showTranscribeStatus(transcribeStatus)

    override fun updateRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus?, byRefreshStatus: Boolean) = showRecordingStatus(recordingStatus)

    override fun updateIsLiving(isLiving: Boolean, byRefreshStatus: Boolean) = show(liveView, if (isLiving) "Live" else null)

    override fun updateAudienceCount(audienceCount: Int) = updateAudienceNum(audienceCount)

    /**
     * The count is read back from the label text. A hidden label holds "", which gives 0.
     */
    override fun getAudienceCount(): Int = audienceView.text.toString().toIntOrNull() ?: 0

    override val topBarAlpha: Float get() = view.alpha

    override val isRecordingShown: Boolean get() = recordingView.visibility == View.VISIBLE

    override val isMinutesShown: Boolean get() = minutesView.visibility == View.VISIBLE

    override fun isMinutesVisible(): Boolean = listeningView.visibility == View.VISIBLE

    /**
     * Only isListening affects the strip; it sets the listening label.
     */
    override fun updateMyAIStatus(isListening: Boolean, needShowNewMyAISummary: Boolean, byRefreshStatus: Boolean, forceUpdate: Boolean) = updateListeningState(isListening)
}
