/*
 * A loading indicator laid over a container: showLoading shows it, hide hides it.
 */
package com.larksuite.component.ui.loading

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

class LKUIStatus private constructor(val progress: ProgressBar) {
    fun showLoading() { progress.visibility = View.VISIBLE }

    fun hide() { progress.visibility = View.GONE }

    class Builder(private val container: ViewGroup) {
        fun build(): LKUIStatus = LKUIStatus(ProgressBar(container.context).also {
            it.visibility = View.GONE
            container.addView(it)
        })
    }
}
