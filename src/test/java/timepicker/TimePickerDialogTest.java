/*
 * The date picker opened on the main screen: confirm refuses today, and a date the user picks
 * after today recolours confirm, reaches TimeSelectListener and closes the dialog.
 */
package timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.TextView;

import com.larksuite.component.universe_design.dialog.UDDialog;
import com.larksuite.component.universe_design.timepicker.UDTimePicker;
import com.ss.android.lark.main.app.MainActivity;
import com.ss.android.lark.saxdz51.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {
    @Test
    public void confirmRefusesTodayAndDeliversAPickedLaterDate() {
        // setup drives the activity to resumed, so the dialog has a live window.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Calendar> picked = new ArrayList<>();
        // The initial time is now, so the picker opens on today.
        TimePickerDialog picker = new TimePickerDialog(activity, System.currentTimeMillis());
        picker.setListener(picked::add);
        UDDialog dialog = picker.show();
        TextView confirm = dialog.findViewById(R.id.open);
        UDTimePicker timePicker = dialog.findViewById(R.id.time_picker);

        // With today selected, confirm does nothing: no callback, and the dialog stays open.
        confirm.performClick();
        assertTrue(picked.isEmpty());
        assertTrue(dialog.isShowing());

        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so this is always the next calendar day.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The platform DatePicker is the time picker's first child.
        DatePicker datePicker = (DatePicker) timePicker.getChildAt(0);
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Selecting a later date switches confirm to the primary content colour.
        assertEquals(activity.getColor(R.color.primary_content_default), confirm.getCurrentTextColor());

        confirm.performClick();
        // Runs the main-looper work that a click posts, such as delivering the date and
        // dismissing.
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), picked.get(0).get(Calendar.DAY_OF_YEAR));
        assertFalse(dialog.isShowing());
        // After closing, the picker drops its dialog reference.
        assertNull(picker.getMDialog());
    }
}
