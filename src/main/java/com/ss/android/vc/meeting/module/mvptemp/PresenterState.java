/*
 * A presenter's lifecycle state.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public enum PresenterState { CREATED, STARTED, STOPPED, DESTROYED }
