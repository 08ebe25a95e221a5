/*
 * Hears the result of creating a document from the meeting: its url, or a failure.
 */
package com.ss.android.vc.meeting.module.follow

interface CreateDocCallback {
    fun onSuccess(url: String?)

    fun onFailure(errorCode: Int)
}
