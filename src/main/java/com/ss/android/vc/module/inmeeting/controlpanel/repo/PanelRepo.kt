/*
 * The in-meeting control panel's data: which controls it holds.
 */
package com.ss.android.vc.module.inmeeting.controlpanel.repo

interface PanelRepo
