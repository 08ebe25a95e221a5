/*
 * One settings row: a title, a switch and an optional divider under it.
 */
package com.ss.android.vc.common.widget.switcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.larksuite.component.universe_design.udswitch.UDSwitch

/**
 * Builds its children in code, so it needs no layout file; the checked state lives only in the
 * switch child.
 */
class NormalSettingSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val switch = UDSwitch(context)
    private val divider = View(context)

    /**
     * The row of title and switch goes first and the divider below it; the divider starts hidden
     * until setDividerVisible(true).
     */
    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        // Zero width with weight 1 gives the title the row's leftover width, which pushes the
        // switch to the right end.
        row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(switch)
        addView(row)
        // Full width and one pixel tall.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        divider.visibility = GONE
    }

    fun setTitle(text: CharSequence?) { title.text = text }
    fun getTitle(): CharSequence = title.text
    fun setDividerVisible(visible: Boolean) { divider.visibility = if (visible) VISIBLE else GONE }
    fun isChecked(): Boolean = switch.isChecked
    fun setSwitchChecked(checked: Boolean) { switch.isChecked = checked }
    /**
     * Passing null removes the listener.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) { switch.setOnCheckedChangeListener(listener) }
    /**
     * Hands out the switch child itself, so changes made through it act on this row.
     */
    fun getSwitch(): CompoundButton = switch
}
