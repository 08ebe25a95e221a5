/*
 * Robolectric tests for the arrange-look screen, opened through the main screen's "Arrange look"
 * entry with a one-hour range passed in the intent extras. Each test first seeds the shared
 * CalendarSdk singleton with attendees and busy ranges. It then opens the screen and reads the
 * attendee summary, the per-attendee rows and the conflict footer. tearDown resets the singleton
 * so seeded data never reaches the next test.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.larksuite.component.ui.avatar.v2.LarkAvatarView;
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting;
import com.ss.android.lark.calendar.sdk.CalendarSdk;
import com.ss.android.lark.main.app.MainEntries;
import com.ss.android.lark.resources.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlin.ranges.LongRange;

@RunWith(RobolectricTestRunner.class)
public class ArrangeLookTest {
    private static final long START = 1_700_000_000_000L;
    private static final long HOUR = 3_600_000L;

    @After
    public void tearDown() {
        CalendarSdk.INSTANCE.reset();
    }

    /**
     * Builds the activity from the main-entry intent with end set one HOUR after START. It then
     * drains the main looper so any work the screen posted during setup has run before the first
     * assertion.
     */
    private ArrangeLookActivity open() {
        Intent next = MainEntries.tap("Arrange look").putExtra(ArrangeLookActivity.EXTRA_START, START).putExtra(ArrangeLookActivity.EXTRA_END, START + HOUR);
        ArrangeLookActivity screen = Robolectric.buildActivity(ArrangeLookActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The footer is looked up inside screen.footer rather than the whole window, so only the
     * conflict text of the footer view is read.
     */
    private static String footer(ArrangeLookActivity screen) {
        return ((TextView) screen.footer.findViewById(R.id.tvLookConflict)).getText().toString();
    }

    @Test
    public void showsWhoIsBusyInTheRangeAndTheirChips() {
        CalendarSdk.INSTANCE.getAttendees().add(new CalendarSdk.Attendee("a", "Ann", "UTC", new CalendarWorkHourSetting(true, 540, 1080), false));
        CalendarSdk.Attendee bob = new CalendarSdk.Attendee("b", "Bob", "UTC", new CalendarWorkHourSetting(true, 540, 1080), true);
        bob.setAvatarKey("av-b");
        CalendarSdk.INSTANCE.getAttendees().add(bob);
        // Bob's busy range runs from half an hour to two hours after START, so it overlaps the
        // opened range [START, START + HOUR] in its second half. Ann has no busy entry, which
        // gives exactly one busy attendee in the footer.
        CalendarSdk.INSTANCE.getBusy().put("b", Collections.singletonList(new LongRange(START + HOUR / 2, START + 2 * HOUR)));
        ArrangeLookActivity screen = open();
        // Bob was built with true as the Attendee's last argument and is the one listed with the
        // "(private)" suffix. Names follow the order the attendees were added.
        assertEquals("Ann, Bob (private)", screen.attendees.getText().toString());
        // Rows follow insertion order, so child 1 is Bob. Child 0 would be Ann.
        View row = screen.attendeeRows.getChildAt(1);
        assertEquals("Bob", ((TextView) row.findViewById(com.ss.android.lark.saxdz51.R.id.user_name)).getText().toString());
        LarkAvatarView avatar = row.findViewById(com.ss.android.lark.saxdz51.R.id.user_avatar);
        assertEquals("av-b", avatar.getAvatarKey());
        // The avatar's content description carries the attendee id "b", not the display name.
        assertEquals("b", avatar.getContentDescription());
        assertEquals("1 attendee(s) busy", footer(screen));

        // Busy data is cleared before paging, so the page built for item 1 sees an empty busy map
        // and its footer reports everyone free.
        CalendarSdk.INSTANCE.getBusy().clear();
        screen.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All attendees are free", footer(screen));
    }
}
