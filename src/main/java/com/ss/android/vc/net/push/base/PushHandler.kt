/*
 * Receives one kind of push from the meeting SDK's push channel.
 */
package com.ss.android.vc.net.push.base

interface PushHandler<T> {
    fun onPushData(data: T)
}
