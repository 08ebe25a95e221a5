/*
 * Finds the FragmentActivity behind a context, unwrapping context wrappers.
 */
package com.ss.android.lark.mm.utils.ktextensions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * Walks the chain through baseContext and returns the first FragmentActivity; a context that is
 * not a ContextWrapper ends the walk with null.
 */
fun Context.findFragmentActivity(): FragmentActivity? {
    var context: Context? = this
    while (context != null) {
        if (context is FragmentActivity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}
