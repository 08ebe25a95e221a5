/*
 * Robolectric tests for the arrange-time screen, opened from the main screen's "Arrange time"
 * entry for the hour starting at START. Tests seed CalendarSdk with attendees, time zones, work
 * hours and busy ranges, then check the attendee summary, footer, conflict text and chip row. They
 * also check how these change when the screen moves to the next day. tearDown resets the shared
 * singleton after each test.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
public class ArrangeTimeTest {
    private static final long START = 1_704_880_800_000L; // 2024-01-10 10:00 UTC
    private static final long HOUR = 3_600_000L;

    @After
    public void tearDown() {
        CalendarSdk.INSTANCE.reset();
    }

    private ArrangeTimeActivity open() {
        Intent next = MainEntries.tap("Arrange time").putExtra(ArrangeTimeActivity.EXTRA_START, START).putExtra(ArrangeTimeActivity.EXTRA_END, START + HOUR);
        ArrangeTimeActivity screen = Robolectric.buildActivity(ArrangeTimeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String footer(ArrangeTimeActivity screen) {
        return ((TextView) screen.footer.findViewById(R.id.tvLookConflict)).getText().toString();
    }

    @Test
    public void showsBusyAndOutOfWorkHourAttendeesForTheSelectedDay() {
        // 540 and 1080 divided by 60 give 9 and 18, which is how the name nineToSix reads them as
        // minutes of the day.
        CalendarWorkHourSetting nineToSix = new CalendarWorkHourSetting(true, 540, 1080);
        CalendarSdk.INSTANCE.getAttendees().add(new CalendarSdk.Attendee("a", "Ann", "UTC", nineToSix, false));
        // START falls at 10:00 UTC, and Tokyo's nine-hour offset puts that at 19:00 local time.
        // This is past Bo's 18:00 end, so Bo counts as outside work hours while Ann, in UTC, is
        // inside them.
        CalendarSdk.INSTANCE.getAttendees().add(new CalendarSdk.Attendee("b", "Bo", "Asia/Tokyo", nineToSix, false));
        CalendarSdk.INSTANCE.getBusy().put("a", Collections.singletonList(new LongRange(START + HOUR / 2, START + 2 * HOUR)));
        ArrangeTimeActivity screen = open();
        assertEquals("Ann, Bo", screen.attendees.getText().toString());
        assertEquals("1 busy", footer(screen));
        // The conflict line names attendees by id, not by display name: busy "a" and out-of-hours
        // "b".
        assertEquals("Busy: a; outside work hours: b", screen.conflicts.getText().toString());
        // Only the busy attendee gets a chip; being outside work hours alone adds none.
        assertEquals(1, screen.chips.getChildCount());

        // After moving to the next day, Ann's busy range no longer falls in the shown day, so the
        // chip row is empty. Only Bo's out-of-hours conflict is left, because the same hour is
        // still past 18:00 in Tokyo.
        screen.next.performClick();
        assertEquals("1 outside work hours", footer(screen));
        assertEquals(0, screen.chips.getChildCount());
    }

    @Test
    public void noAttendeesShowsTheEmptyTip() {
        // With nothing seeded, the attendee list is empty and the screen shows its empty tip
        // instead.
        ArrangeTimeActivity screen = open();
        assertEquals("No attendees", screen.tip.getText().toString());
    }
}
