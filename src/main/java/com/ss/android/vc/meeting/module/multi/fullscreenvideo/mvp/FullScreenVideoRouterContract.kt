/*
 * Lists the UI actions full-screen video needs from outside its own view. The router implements it
 * against root controls, and the presenter implements it by forwarding to the router.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener

interface FullScreenVideoRouterContract {
    fun dismissSettings()

    /**
     * 还原或全屏时 全屏控件的展示效果
     */
    fun setControlsVisible(show: Boolean)

    fun setBottomBarVisible(show: Boolean)

    fun getSharer(): ByteviewUser?

    fun isWhiteboardVisible(): Boolean

    fun addConnectStateListener(listener: ConnectStateListener?)

    fun toggleWithAnimation(withAnimation: Boolean)

    fun getCurrentUser(): ByteviewUser?

    fun removeConnectStateListener(listener: ConnectStateListener?)
}
