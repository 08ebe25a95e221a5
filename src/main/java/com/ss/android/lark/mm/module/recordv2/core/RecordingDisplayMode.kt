/*
 * Where a running recording shows: full screen, a floating window, or hidden.
 */
package com.ss.android.lark.mm.module.recordv2.core

enum class RecordingDisplayMode { FULL, FLOAT, HIDDEN }
