/*
 * Defines the contract for the in-meeting recording feature. RecordingControl is the MVP view
 * side: it reports recording state and takes record data, participant updates, dialogs and
 * notices. RecordingView is the model-side counterpart, which RecordPresenter implements.
 * RecordRequestListener lets callers follow whether requesting a recording is currently allowed,
 * registered and removed through the add and remove pair.
 */
package h16

import android.view.View
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.meeting.basedialog.BaseDialogInterface
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

/**
 * Business: Record Service.
 */
interface RecordingControl : MvpView {

    fun refreshRecordView()

    fun setRecordingEnabled(enabled: Boolean)

    fun isViewShowing(): Boolean

    fun isRecordEnabled(): Boolean

    fun isRecording(): Boolean

    /**
     * Returns a non-null status, unlike the nullable status that
     * RecordingView.updateRecordingState accepts.
     */
    fun getRecordingStatus(): InMeetingData.RecordMeetingData.RecordingStatus

    // 更新 Record 数据
    fun updateRecordData(recordMeetingData: InMeetingData.RecordMeetingData?)

    fun getVcMsgInfo(): VcMsgInfo?

    fun onParticipantsUpdated(participantList: List<Participant?>?)

    fun hideRecordTips()

    fun showRecordError()

    fun attachView(view: View?)

    fun showBaseDialog(dialogInterface: BaseDialogInterface?)

    fun showNotice(vcNotice: VCNotice)

    fun addRecordRequestListener(listener: RecordRequestListener)

    fun removeRecordRequestListener(listener: RecordRequestListener)

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed straight to
     * addRecordRequestListener.
     */
    fun interface RecordRequestListener {
        fun onRecordRequestChanged(allowRequestRecord: Boolean)
    }

    interface RecordingView : MvpBaseModel {
        fun updateRecordingState(
            recording: Boolean,
            hasRecorded: Boolean,
            status: InMeetingData.RecordMeetingData.RecordingStatus?
        )

        fun showRecordTips()

        fun hideRecordTips()

        fun refreshRecordView()

        fun onParticipantsUpdated(participantList: List<Participant?>?)

        fun attachView(view: View?)

        fun resetRecordView()

        fun showRecordError()

        /**
         * Each flag is nullable; RecordPresenter forwards all four unchanged through RecordRouter
         * to the bottom bar.
         */
        fun updateNotifyState(
            hasLobbyNotify: Boolean?,
            hasHandUpNotify: Boolean?,
            hasReactionHandUpNotify: Boolean?,
            hasLocalRecordingRequestNotify: Boolean?
        )

        fun showNotice(vcNotice: VCNotice)
        fun updateRecordData(recordMeetingData: InMeetingData.RecordMeetingData?)
        fun isViewShowing(): Boolean
        fun showBaseDialog(dialogInterface: BaseDialogInterface?)
    }

    fun isRecordPermitted(): Boolean

    fun isRecordControlled(): Boolean
}
