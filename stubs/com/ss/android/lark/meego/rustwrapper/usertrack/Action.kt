/*
 * Stands in for the native database wrapper's user actions; stored by ordinal.
 */
package com.ss.android.lark.meego.rustwrapper.usertrack

enum class Action { VIEW, CLICK }
