/*
 * Shows a pad popup listing audio choices beneath an anchor view and forwards the picked position
 * to a listener that the caller supplies. The list, its adapter and its divider are built once at
 * construction. Each show builds a fresh AudioSelectPopup, which takes the inflated content
 * through getAnchorView and applies the pending arrow margin. A tap on an item dismisses the popup
 * before the listener runs. The anchor stays selected from show until the popup reports its
 * dismissal.
 */
package com.ss.android.vc.meeting.module.bottombar.pad

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.larksuite.component.universe_design.icon.UDIconUtils
import com.ss.android.lark.resources.R
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedLogger
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.android.vc.mvpBase.BaseView
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import audioselect.AudioSelectAdapter
import audioselect.AudioSelectDivider
import audioselect.AudioSelectListeners.AudioSelectClickListener
import meeting.MeetingSession

class AudioSelectPopWindow(private val mActivity: Activity, private val mMeeting: MeetingSession?, private val mAnchorView: View) : AudioSelectView {

    private var adapter: AudioSelectAdapter = AudioSelectAdapter(mActivity)
    private var arrowMargin: Int? = null
    private var popupWindow: MeetingBasePadPopupWindow<BaseView,MeetingMvpView>? = null
    private var itemClickListener: AudioSelectClickListener? = null
    private var popView: View? = null
    private val tag = "AudioSelectPopWindow"

    /**
     * Property initializers and init blocks run in declaration order, so adapter and tag already
     * exist when initView runs.
     */
    init {
        initView()
    }

    companion object {
        fun create(mActivity: Activity, meetingCreateId: String?, mAnchorView: View): AudioSelectPopWindow {
            // A null id skips the lookup and passes a null meeting to the popup.
            val meeting = if (meetingCreateId != null) MeetingManager.getMeetingById(meetingCreateId) else null
            return AudioSelectPopWindow(mActivity, meeting, mAnchorView)
        }
    }

    private fun initView() {
        val inflater = VCLayoutInflater.from(mActivity)
        popView = inflater.inflate(R.layout.vc_pad_audio_select_pop_view, null)

        val audioList = popView?.findViewById<RecyclerView>(R.id.vc_pad_audio_list)
        // Without the list view the method stops here, leaving the adapter unattached and item
        // clicks unforwarded.
        if (audioList == null) return

        audioList.layoutParams?.also {
            it.width = DisplayUtils.dpToPx(280)
        }
        // Dismiss runs first, so the popup is already closing when the listener is called; with no
        // listener set, a tap only closes the popup.
        adapter.onItemClickListener = object : AudioSelectClickListener {
            override fun onItemClick(position: Int) {
                dismiss()
                itemClickListener?.onItemClick(position)
            }
        }
        adapter.setCheckable(true)
        audioList.adapter = adapter
        audioList.layoutManager = LinearLayoutManager(mActivity)
        audioList.addItemDecoration(AudioSelectDivider(RecyclerView.VERTICAL).apply {
            drawable = UDIconUtils.getIconDrawable(mActivity, R.drawable.ud_divider_action_panel_item)
            isLastDividerVisible = false
        })
    }

    /**
     * This does nothing before the first show, since popupWindow is still null.
     */
    override fun dismiss() {
        popupWindow?.dismiss()
    }

    fun setKeepSelected(keep: Boolean) {
        adapter.setKeepSelected(keep)
    }

    fun setArrowMargin(margin: Int?) {
        arrowMargin = margin
    }

    override fun setItemClickListener(itemClickListener: AudioSelectClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun setData(items: List<AudioSelectAdapter.Item>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Each call builds a new popup and replaces the stored one without dismissing it.
     */
    override fun show() {
        mAnchorView.isSelected = true
        ImmersedLogger.log(MeetingOperation.Pending,tag + " show")
        val popup = AudioSelectPopup(mAnchorView, this, mActivity, mMeeting)
        this.popupWindow = popup

        // The margin is set before show, so the popup already has it when it opens; a null margin
        // skips setArrowMargin.
        arrowMargin?.apply {
            popupWindow?.setArrowMargin(this)
        }
        popupWindow?.show()
    }

    private class AudioSelectPopup(anchor: View, private val popWindow: AudioSelectPopWindow, activity: Activity, meeting: MeetingSession?) : MeetingBasePadPopupWindow<BaseView, MeetingMvpView>(activity, anchor, meeting) {
        override fun getAnchorView(): View? {
            return popWindow.popView
        }

        override fun onPopupWindowShow(startTimeStamp: Long) {
            // AudioSelectPopup is nested, not inner, so this unqualified show resolves to the
            // popup's inherited show, not AudioSelectPopWindow.show.
            show()
        }

        override fun onPopupWindowDismiss() {
            // Clears the selection that AudioSelectPopWindow.show set on the anchor.
            popWindow.mAnchorView.isSelected = false
            ImmersedLogger.log(MeetingOperation.Handled,popWindow.tag + " onPopupWindowDismiss")
        }
    }

}
