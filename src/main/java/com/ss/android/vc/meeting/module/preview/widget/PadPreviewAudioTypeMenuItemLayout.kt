/*
 * Builds one selectable row of the pad preview audio-type menu, with an icon, a title, a warning
 * image and a checkbox. Construction inflates the row layout into this view, looks up the child
 * views and applies the optional icon and title attributes from XML. After that, callers call
 * setChecked and setTitleText. The checkbox ignores touches, so the checked state changes only
 * through setChecked. The companion inflateView wraps LayoutInflater so that each inflation is
 * reported to ViewInflateTracer with its start time.
 */
package com.ss.android.vc.meeting.module.preview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.larksuite.component.universe_design.checkbox.UDCheckBox
import com.ss.android.lark.resources.R
import font.FontUtils
import inflatetrace.ViewInflateTracer

class PadPreviewAudioTypeMenuItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the construction context; it shadows the inherited getContext, which setChecked uses
     * instead.
     */
    private var context: Context? = null
    private var rootView: View? = null
    private var iconView: ImageView? = null
    private var warningView: ImageView? = null
    private var titleView: TextView? = null
    private var checkBox: UDCheckBox? = null

    init {
        initView(context, attrs)
    }

    /**
     * Overrides View.getRootView to return the inflated row, which is this layout itself, instead
     * of the top of the window hierarchy.
     */
    override fun getRootView(): View? {
        return rootView
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        this.context = context
        val viewService =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because the layout is attached to this view, inflate returns this view, so the lookups
        // below search the row's own children.
        rootView = inflateView(
            viewService,
            R.layout.vc_pad_preview_audio_type_menu_item_layout,
            this,
            true
        )
        iconView = rootView?.findViewById(R.id.icon_iv)
        titleView = rootView?.findViewById(R.id.title_tv)
        warningView = rootView?.findViewById(R.id.waring_im)
        checkBox = rootView?.findViewById(R.id.checkbox_cb)
        // Touches pass through the checkbox to the row, so its state follows setChecked alone.
        checkBox?.setClickable(false)

        // Index 0 of the returned array is the icon attribute and index 1 is the title, matching
        // the order of this int array.
        val typedArray = this.context?.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.preview_audio_icon_src,
                R.attr.preview_audio_title_text
            )
        )
        if (typedArray != null) {
            // If no title attribute is set, getString returns null and the title shows as empty
            // text.
            setTitleText(typedArray.getString(1))
            setIconDrawable(typedArray.getResourceId(0, 0))
            typedArray.recycle()
        }
    }

    private fun setIconDrawable(iconResId: Int) {
        if (iconView != null) {
            iconView!!.setImageDrawable(
                com.ss.android.vc.common.utils.ResourceUtils.getDrawable(
                    iconResId
                )
            )
        }
    }

    /**
     * Checked rows get FontUtils typeface 1 and unchecked rows typeface 0, so the title style
     * follows the checkbox.
     */
    fun setChecked(isCheck: Boolean) {
        if (checkBox != null) {
            checkBox!!.setChecked(isCheck)
        }
        if (titleView != null) {
            titleView!!.typeface = if (isCheck) FontUtils.getTypeface(getContext(), 1)
            else FontUtils.getTypeface(getContext(), 0)
        }
    }

    fun setTitleText(strResId: Int) {
        if (titleView != null) {
            titleView!!.text = com.ss.android.vc.common.utils.ResourceUtils.getString(strResId)
        }
    }

    private fun setTitleText(str: String?) {
        if (titleView != null) {
            titleView!!.text = str
        }
    }

    companion object {
        // Inflates the layout and reports the inflate start time to the tracer
        @JvmStatic
        fun inflateView(
            inflater: LayoutInflater,
            resId: Int,
            group: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            val startTime = System.currentTimeMillis()
            val view = inflater.inflate(resId, group, attachToRoot)
            ViewInflateTracer.onInflated(startTime, resId, view, inflater)
            return view
        }
    }
}
