/*
 * Callbacks for a screen-share permission request: audio changed, request refused, request
 * granted.
 */
package com.ss.android.vc.meeting.module.hostsharescreen

/**
 * 请求开启移动端屏幕共享（请求主持人权限）
 */
interface HostShareScreenActions {
    fun onShareAudioChanged()

    /**
     * 拒绝了主持人的申请
     */
    fun dismiss()

    /**
     * 同意了主持人的申请
     */
    fun onPermissionGranted()
}
