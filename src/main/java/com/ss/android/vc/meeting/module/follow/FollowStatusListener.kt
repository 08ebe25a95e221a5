/*
 * Callback pair for changes in follow status.
 */
package com.ss.android.vc.meeting.module.follow

import com.ss.android.vc.entity.follow.FollowInfo

interface FollowStatusListener {
    /**
     * 当Follow状态发生变化时，会调用该方法
     *
     * @param newFollowStatus
     * @param newFollowInfo
     */
    fun onFollowStatusChanged(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?)

    /**
     * Empty by default, so overriding it is optional; newFollowInfo may be null, as in
     * onFollowStatusChanged.
     */
    fun checkFollowStatus(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?) {}
}
