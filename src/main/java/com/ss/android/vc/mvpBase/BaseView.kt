/*
 * Marker for a contract that groups a module's view-side interfaces.
 */
package com.ss.android.vc.mvpBase

interface BaseView
