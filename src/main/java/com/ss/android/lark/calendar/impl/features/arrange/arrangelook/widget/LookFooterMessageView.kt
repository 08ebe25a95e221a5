/*
 * Shows a conflict message in a footer row. The layout is inflated into this view on construction.
 * updateConflict then fills the text, colours it from the unit's ConflictColor, shows it and hides
 * the lookFormat row. Child lookups go through findCachedView, and inflation is timed by the
 * companion's inflateWithTrace.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit
import com.ss.android.lark.calendar.impl.utils.CalendarColorUtils
import com.ss.android.lark.resources.R

import inflatetrace.ViewInflateTracer

class LookFooterMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Views already looked up by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        // Inflation runs in init, so the children that updateConflict looks up exist once the
        // constructor returns; attachToRoot true makes this view their parent.
        LookFooterMessageView.Companion.inflateWithTrace(LayoutInflater.from(getContext()), R.layout.look_footer_message, this, true)
    }

    public final fun updateConflict(unit: ArrangeConflictUnit) {
        (findCachedView(R.id.tvLookConflict) as TextView).setText(unit.getConflictStr())
        val conflictColor: ArrangeConflictUnit.ConflictColor = unit.getConflictColor()
        // lkui_N500 stays for any colour other than BLUE or RED; for example RED selects
        // lkui_R500, and CalendarColorUtils then turns that resource id into a colour int.
        var textColorRes: Int = R.color.lkui_N500
        when (conflictColor) {
            ArrangeConflictUnit.ConflictColor.BLUE -> {
                textColorRes = R.color.lkui_B500
            }
            ArrangeConflictUnit.ConflictColor.RED -> {
                textColorRes = R.color.lkui_R500
            }
            else -> {
            }
        }
        val textColor: Int = CalendarColorUtils.getColor(textColorRes)
        (findCachedView(R.id.tvLookConflict) as TextView).setTextColor(textColor)
        (findCachedView(R.id.tvLookConflict) as TextView).setVisibility(View.VISIBLE)
        (findCachedView(R.id.lookFormat) as LinearLayout).setVisibility(View.GONE)
    }

    /**
     * Returns the cached view for id, or finds it once and stores it; a missing id yields null and
     * is not cached, so it is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            } else {
                return null
            }
        }
        return view
    }

    public companion object {

        @JvmStatic
        fun inflateWithTrace(inflater: LayoutInflater, layoutRes: Int, viewGroup: ViewGroup, attachToRoot: Boolean): View {
            // Start time is taken before inflate so the tracer receives it with the layout id and
            // the inflated view.
            val t1: Long = System.currentTimeMillis()
            val inflate: View = inflater.inflate(layoutRes, viewGroup, attachToRoot)
            ViewInflateTracer.trace(t1, layoutRes, inflate, inflater)
            return inflate
        }
    }

}
