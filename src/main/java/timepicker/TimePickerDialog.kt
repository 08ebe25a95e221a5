/*
 * Builds the content of a dialog where the user picks a date. createView inflates the layout,
 * seeds the UDTimePicker from dateTime, and wires three listeners: cancel dismisses the host
 * UDDialog, each picker change recolours the confirm text through DatePickerListener, and confirm
 * passes the selected Calendar to listener and then dismisses. Confirm does this only when
 * DateTimeUtils.isMoreThanOneDay accepts the date. If listener is still null when confirm is
 * tapped, the choice is dropped but the dialog still closes. The companion helpers reach the
 * host's context and its nullable mDialog, and dismissal is skipped when mDialog is null.
 */
package timepicker

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.larksuite.component.universe_design.color.UDColorUtils
import com.larksuite.component.universe_design.dialog.UDDialog
import com.larksuite.component.universe_design.timepicker.UDTimePicker
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.utils.ExceptionLogger
import com.ss.android.vc.meeting.module.multi.DialogDismissHelper
import customdialog.BaseCustomDialog
import datepicker.OnDatePickedListener
import inflatetrace.ViewInflateTracer

/**
 * dateTime is in epoch milliseconds, because it goes straight into DateTimeUtils.toCalendar.
 */
class TimePickerDialog(context: Context, private val dateTime: Long) : BaseCustomDialog(context) {
    /**
     * Read at tap time rather than at construction, so it can be assigned after the dialog is
     * built.
     */
    var listener: TimeSelectListener? = null

    // Greys out the confirm button unless the picked date lies after today.
    class DatePickerListener(
    private val textView: TextView, private val host: TimePickerDialog
): OnDatePickedListener {
        override fun onDatePicked(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            hourOfDay: Int,
            minute: Int
        ) {
            // Hour and minute are ignored. With today as day 10 of a month, day 10 of that month
            // greys the text and day 11 restores the primary colour.
            if (DateTimeUtils.isMoreThanOneDay(year, monthOfYear, dayOfMonth)) {
                textView.setTextColor(UDColorUtils.getColor(getHostContext( host), R.color.primary_content_default))
            } else {
                textView.setTextColor(UDColorUtils.getColor(getHostContext(host), R.color.text_disabled))
            }
        }
    }

    override fun createView(): View {
        val inflateWithTiming = inflateWithTiming(
            LayoutInflater.from(context), R.layout.custom_time_root_view,
            null as ViewGroup?
        )
        val cancelView: TextView = inflateWithTiming.findViewById<TextView>(
            R.id.cancel)!!
        val openView: TextView = inflateWithTiming.findViewById<TextView>(
            R.id.open
        )!!
        val timePicker: UDTimePicker = inflateWithTiming.findViewById<UDTimePicker>(
            R.id.time_picker
        )!!
        // Without changing anything, the picker starts on dateTime's date, so confirm is accepted
        // only if that date is already after today.
        timePicker.selectedCalendar = DateTimeUtils.toCalendar(dateTime)
        cancelView.setOnClickListener(object : View.OnClickListener {
            // Dismisses first and then notifies DismissMonitor. A failing cast or monitor call is
            // logged and swallowed, so the click cannot throw.
            private fun dismissDialog(uDDialog: UDDialog) {
                uDDialog.dismiss()
                try {
                    DialogDismissHelper.DismissMonitor.onDismiss(uDDialog as Dialog);
                } catch (e : Exception) {
                    ExceptionLogger.log(e)
                }
            }
            override fun onClick(view: View) {
                // A null mDialog makes the cancel tap do nothing.
                val hostDialog = getHostDialog(this@TimePickerDialog)
                if (hostDialog != null) {
                    dismissDialog(hostDialog)
                }
            }
        })
        // The same TextView serves both listeners: this one recolours it and the next one handles
        // its taps.
        timePicker.setDatePickerListener(DatePickerListener(openView, this))
        openView.setOnClickListener(ConfirmClickListener(timePicker, this))
        return inflateWithTiming
    }


    // Hands the picked date to the listener and closes the dialog, but only for dates after today.
    private class ConfirmClickListener(
        private val picker: UDTimePicker,
        private val host: TimePickerDialog
    ) : View.OnClickListener {

        /**
         * Same dismiss-then-notify sequence as the cancel handler, with the same exception
         * logging.
         */
        private fun dismissDialog(uDDialog: UDDialog) {
            uDDialog.dismiss()
            try {
                DialogDismissHelper.DismissMonitor.onDismiss(uDDialog as Dialog)
            } catch (e : Exception) {
                ExceptionLogger.log(e)
            }
        }
        override fun onClick(view: View) {
            // Reads the picker's selection at tap time, so the check does not depend on the colour
            // set by the last onDatePicked call.
            val selectedCalendar = picker.selectedCalendar
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based) and DAY_OF_MONTH. If the
            // date is today or earlier, the tap does nothing: the dialog stays open and listener
            // is not called.
            if (DateTimeUtils.isMoreThanOneDay(
                    selectedCalendar.get(1),
                    selectedCalendar.get(2),
                    selectedCalendar.get(5)
                )
            ) {
                val listener = host.listener
                // The listener runs before dismissal.
                listener?.onTimeSelected(selectedCalendar)
                var hostDialog = getHostDialog(host)
                hostDialog?.let {
                    dismissDialog(it)
                }
            }
        }
    }


    companion object {
        // Inflates the layout and reports how long the inflation took.
        fun inflateWithTiming(
            inflater: LayoutInflater,
            resource: Int,
            root: ViewGroup?
        ): View {
            // The start timestamp is taken just before inflate and is passed to the tracer
            // together with the inflated view.
            val currentTimeMillis = System.currentTimeMillis()
            val inflate = inflater.inflate(resource, root)
            ViewInflateTracer.traceInflate(currentTimeMillis, resource, inflate, inflater)
            return inflate
        }

        fun getHostContext(host: TimePickerDialog):Context {
            return host.context
        }

        /**
         * Callers treat a null result as nothing to dismiss.
         */
        fun getHostDialog(host: TimePickerDialog): UDDialog? {
            return host.mDialog
        }
    }


}
