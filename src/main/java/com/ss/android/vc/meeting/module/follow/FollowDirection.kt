/*
 * Where the sharer's position in the followed document lies from the local view.
 */
package com.ss.android.vc.meeting.module.follow

enum class FollowDirection { NONE, UP, DOWN }
