/*
 * The tips banner as the rest of the meeting reaches it: show or remove an ordinary tip, follow full
 * screen. TipsInfoDefaults is what the tips control calls back on its presenter.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.entity.VideoChatNoticeUpdate
import com.ss.android.vc.mvpBase.MvpBaseModel

interface TipsInfoControl {
    fun showTips(type: VCTipsNormalType)

    fun removeTips(type: VCTipsNormalType)

    fun setFullScreenState(show: Boolean)

    interface TipsInfoDefaults : MvpBaseModel {
        fun updateTipsView()
        fun clearTipsView()
        fun showNormalTips(type: VCTipsNormalType?)
        fun removeNormalTips(type: VCTipsNormalType?)
        fun updateSafeMargin(safeMargin: Int)
        fun onNoticeUpdate(noticeUpdate: VideoChatNoticeUpdate)
        fun onFullChanged(isFull: Boolean)
        fun onHostChanged(isMeHost: Boolean)
        fun onMsgInfoChanged(msgInfo: VcMsgInfo?)
    }
}
