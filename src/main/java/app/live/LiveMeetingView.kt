/*
 * Declares two view contracts for a meeting's live stream: an outer MvpView and a nested
 * LiveDialogView that is also an MvpBaseModel. Both extend LiveBaseView and repeat several
 * methods, so a class implementing both must supply each of them once per contract. The interfaces
 * themselves hold no state and fix no call order.
 */
package app.live

import android.app.Activity
import android.view.View

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.livestream.LiveExtraInfo
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.mvpBase.MvpView
import com.ss.android.vc.mvpBase.MvpBaseModel

import meeting.LiveBaseView

import live.LiveInfo

interface LiveMeetingView : MvpView, LiveBaseView {

    fun getLiveInfo(): LiveInfo?

    fun onItemClicked(itemView: View)

    fun onLiveResult(success: Boolean)

    fun refreshLiveList()

    /**
     * isSelected is nullable, so implementers must handle a null selection state as well as true
     * and false.
     */
    fun updateSelection(
        searchBaseInfo: SearchBaseInfo, isSelected: Boolean?,
    )

    fun isLiveStarting(): Boolean

    interface LiveDialogView : LiveBaseView, MvpBaseModel {

        fun onLiveMeeting(liveMeetingData: InMeetingData.LiveMeetingData?)

        fun setLiving(living: Boolean)

        fun showLiveInfo(liveInfo: LiveInfo?)

        fun showDialog(dialogInterface: BaseDialog<*, *>, activity: Activity)

        fun setLiveCount(count: Int)

        /**
         * Returns Boolean?, so callers must decide how to treat null as a separate case.
         */
        fun isLiveEnabled(): Boolean?

        fun refreshLiveList()

        fun showLiveExtraInfo(liveExtraInfo: LiveExtraInfo)

        /**
         * Takes non-null data, unlike onLiveMeeting, which also accepts null.
         */
        fun updateLiveMeeting(liveMeetingData: InMeetingData.LiveMeetingData)

        fun onItemClicked(itemView: View)

        fun onLiveResult(success: Boolean)

        fun onLiveEnded()

        fun dismissDialog()
    }

    fun onLiveMeeting(liveMeetingData: InMeetingData.LiveMeetingData?)

    fun getLiveCount(): Int

    fun getSearchResults(): List<SearchBaseInfo>

    fun showDialog(dialogInterface: BaseDialog<*, *>, activity: Activity)
}
