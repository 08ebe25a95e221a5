/*
 * One sync cell of a followed document that the sharer sends to the followers: its kind and data.
 */
package com.ss.android.vc.entity.follow

class FollowGrootCellPayload(val type: Int, val data: String?)
