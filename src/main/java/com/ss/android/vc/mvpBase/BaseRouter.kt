/*
 * Base of a router that reaches the other modules through its root control and root view control.
 */
package com.ss.android.vc.mvpBase

open class BaseRouter<R, V>(val rootControl: R, val rootViewControl: V)
