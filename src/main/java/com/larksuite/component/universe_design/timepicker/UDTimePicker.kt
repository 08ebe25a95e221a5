/*
 * The UD kit's date picker: wraps a platform DatePicker, holds the selected date as a Calendar
 * and reports each change the user makes to an OnDatePickedListener.
 */
package com.larksuite.component.universe_design.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.FrameLayout
import datepicker.OnDatePickedListener
import java.util.Calendar

class UDTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val datePicker = DatePicker(context)
    private var listener: OnDatePickedListener? = null
    private var selected: Calendar = Calendar.getInstance()

    var selectedCalendar: Calendar
        get() = selected.clone() as Calendar
        set(value) {
            selected = value.clone() as Calendar
            datePicker.updateDate(value.get(Calendar.YEAR), value.get(Calendar.MONTH), value.get(Calendar.DAY_OF_MONTH))
        }

    init {
        addView(datePicker)
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)) { _, y, m, d ->
            selected.set(y, m, d)
            listener?.onDatePicked(y, m, d, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE))
        }
    }

    fun setDatePickerListener(listener: OnDatePickedListener?) {
        this.listener = listener
    }
}
