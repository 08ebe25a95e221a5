/*
 * The component that rings for calls to a signed-in user who is not in the foreground.
 */
package com.ss.android.vc.meeting.module.offlineringing

class OfflineRingingComponent
