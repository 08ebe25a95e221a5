/*
 * Marker for an MVP part that a presenter or control talks to.
 */
package com.ss.android.vc.mvpBase

interface MvpView
