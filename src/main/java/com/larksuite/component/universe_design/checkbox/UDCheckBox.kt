/*
 * The UI kit's check box.
 */
package com.larksuite.component.universe_design.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

class UDCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CheckBox(context, attrs)
