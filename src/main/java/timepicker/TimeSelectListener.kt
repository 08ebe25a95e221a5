/*
 * Callback through which the time picker dialog delivers a confirmed date.
 */
package timepicker

import java.util.Calendar

interface TimeSelectListener {

    fun onTimeSelected(calendar: Calendar)
}
