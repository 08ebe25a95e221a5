/*
 * Which sketch (annotation) UI the meeting shows.
 */
package com.ss.android.vc.meeting.module.sketch;

public enum SketchUiType { NONE, ANNOTATION, WHITEBOARD }
