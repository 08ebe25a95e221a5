/*
 * The tips banner: one line at the top of the meeting screen showing the latest notice, server
 * message or ordinary tip, hidden in full screen.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.app.R
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.entity.VideoChatNoticeUpdate

class TipsViewControl(private val container: ViewGroup) : TipsInfoView {
    val banner = TextView(container.context)
    /**
     * The last entry is the newest tip, and it is the one the banner shows.
     */
    private val tips = LinkedHashSet<VCTipsNormalType>()
    private var noticeText: String? = null
    private var msgText: String? = null
    private var full = false
    var isHost = false
        private set

    init {
        banner.visibility = View.GONE
        container.addView(banner)
    }

    override fun getContainerView(): ViewGroup = container

    override fun updateSafeMargin(safeMargin: Int) {
        banner.setPadding(banner.paddingLeft, safeMargin, banner.paddingRight, banner.paddingBottom)
    }

    fun showNoticeUpdate(noticeUpdate: VideoChatNoticeUpdate) {
        // The notice's key is used as the banner text as it stands.
        noticeText = noticeUpdate.key
        updateTipsView()
    }

    fun showMsgInfo(msgInfo: VcMsgInfo?) {
        msgText = msgInfo?.message
        updateTipsView()
    }

    fun showNormalTips(type: VCTipsNormalType?) {
        // Removing and then re-adding moves an already shown type to the end, so it becomes the
        // newest.
        if (type != null) { tips.remove(type); tips.add(type) }
        updateTipsView()
    }

    /**
     * A null type removes nothing but still redraws the banner.
     */
    fun removeNormalTips(type: VCTipsNormalType?) {
        tips.remove(type)
        updateTipsView()
    }

    fun setFull(isFull: Boolean) {
        full = isFull
        updateTipsView()
    }

    /**
     * Only the flag is stored; the banner is not redrawn.
     */
    fun updateHostState(isMeHost: Boolean) {
        isHost = isMeHost
    }

    fun clearTipsView() {
        tips.clear()
        noticeText = null
        msgText = null
        updateTipsView()
    }

    fun updateTipsView() {
        // Priority is notice, then server message, then newest tip. With no notice and message
        // "x", "x" shows whatever tips are held. CALLING shows a string resource; other types show
        // their enum name.
        val text = noticeText ?: msgText ?: tips.lastOrNull()?.let { if (it == VCTipsNormalType.CALLING) container.context.getString(R.string.View_MV_CallMeCalling) else it.name }
        banner.text = text ?: ""
        // When hidden for full screen, the text is still set, so leaving full screen shows it
        // again at once.
        banner.visibility = if (text == null || full) View.GONE else View.VISIBLE
    }
}
