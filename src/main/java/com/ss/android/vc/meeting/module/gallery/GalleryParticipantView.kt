/*
 * One participant's tile in the gallery, found by position or participant key.
 */
package com.ss.android.vc.meeting.module.gallery

interface GalleryParticipantView
