/*
 * The meeting the document is shared in, if any.
 */
package com.bytedance.ee.bear.middleground.comment.export

data class VcInfo(val meetingId: String, val isSharing: Boolean)
