/*
 * Called when the user picks a date (month zero-based) and time in a date picker.
 */
package datepicker

interface OnDatePickedListener {
    fun onDatePicked(year: Int, monthOfYear: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int)
}
