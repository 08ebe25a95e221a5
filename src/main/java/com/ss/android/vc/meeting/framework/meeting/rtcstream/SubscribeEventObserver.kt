/*
 * Hears remote video streams being subscribed or unsubscribed.
 */
package com.ss.android.vc.meeting.framework.meeting.rtcstream

interface SubscribeEventObserver
