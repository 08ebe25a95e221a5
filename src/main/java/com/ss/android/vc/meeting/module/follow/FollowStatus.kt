/*
 * The local user's state in following a shared document.
 */
package com.ss.android.vc.meeting.module.follow

enum class FollowStatus { NONE, FOLLOWING, FREE_BROWSING, SHARING }
