/*
 * The UI kit's on/off switch, a compound button.
 */
package com.larksuite.component.universe_design.udswitch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

open class UDSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
