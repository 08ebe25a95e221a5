/*
 * Presenter contract to set follow info, a title or a URL, plus start, stop and destroy hooks.
 */
package com.ss.android.vc.meeting.module.follow

import com.ss.android.vc.entity.follow.FollowInfo

interface FollowPresenter2 {
    fun setFollowInfo(followInfo: FollowInfo)

    fun destroy()

    fun setTitle(title: String)

    fun openUrl(url: String, title: String)

    fun onStart()

    fun onStop()
}
