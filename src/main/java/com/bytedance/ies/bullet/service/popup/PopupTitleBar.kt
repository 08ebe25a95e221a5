/*
 * A popup title bar that inflates its layout into itself at construction and serves the title,
 * back button and root through PopupConfig.PopupConfigBuilder. Child views are looked up by id
 * once and kept in a lazily created map, so later getters and setters reuse that lookup. The
 * companion helpers add inflate timing and a guard hook around the map write.
 */
package com.bytedance.ies.bullet.service.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.bullet.ui.common.view.AutoRTLImageView
import com.ss.android.lark.saxdz51.R
import guard.CollectionGuard
import popupapi.PopupConfig
import inflatetrace.ViewInflateTracer

class PopupTitleBar(context: Context) : FrameLayout(context), PopupConfig.PopupConfigBuilder {

    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null reads the same as an absent entry, so an id with no view is searched for
        // and stored again on every call.
        if (view == null) {
            view = findViewById(id)
            putCached(viewCache!!, id, view)
        }
        return view
    }

    /**
     * The nullable cast lets a missing view come back as null, while a view of another type makes
     * the cast throw.
     */
    override fun getTitleView(): TextView? = findViewCached(R.id.popup_tv_title) as TextView?

    override fun getBackView(): ImageView? = findViewCached(R.id.popup_iv_back) as AutoRTLImageView?

    override fun getTitleBarRoot(): View? = this

    override fun setTitleBarBackgroundColor(color: Int) {
        (findViewCached(R.id.popup_title_bar_root_view) as FrameLayout).setBackgroundColor(color)
    }

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById on this can reach them.
        inflateWithTiming(LayoutInflater.from(context), R.layout.bullet_popup_base_title_bar, this, true)
    }

    override fun setDefaultTitle(defaultTitle: CharSequence) {
        // Only an empty current title is replaced: text "" becomes defaultTitle, while "Hi" stays
        // as it is.
        getTitleView()?.text?.let {
            if (it.isEmpty()) {
                getTitleView()?.text = defaultTitle
            }
        }
    }

    companion object {
        // Inflates the layout and reports the start time to the inflate tracer.
        @JvmStatic
        fun inflateWithTiming(inflater: LayoutInflater, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            // The time is read before inflation so the tracer gets the moment the inflate call
            // began.
            val startTime = System.currentTimeMillis()
            val view = inflater.inflate(layoutId, root, attachToRoot)
            ViewInflateTracer.onInflate(startTime, layoutId, view, inflater)
            return view
        }

        // Notifies the collection guard before writing into the map.
        @JvmStatic
        fun <K, V> putCached(map: HashMap<K, V>, key: K, value: V): V? {
            // The guard is called before the write; the result is the value previously stored
            // under key, or null.
            CollectionGuard.beforePut(null, map)
            return map.put(key, value)
        }
    }
}
