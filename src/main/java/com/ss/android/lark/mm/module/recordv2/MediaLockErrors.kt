/*
 * The text a refused media lock shows the user: the busy tip of the scene that holds the media.
 */
package com.ss.android.lark.mm.module.recordv2

import com.ss.android.lark.media.MediaMutex

internal val MediaMutex.LockError.errorMessage: String?
    get() = tip
