/*
 * Marker for an MVP listener a control calls back.
 */
package com.ss.android.vc.mvpBase

interface MvpBaseModel
