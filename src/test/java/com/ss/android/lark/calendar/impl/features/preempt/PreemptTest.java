/*
 * Robolectric tests for the meeting-room preempt screen, driven through its dialogs. Each test
 * fixes CalendarSdk's clock at NOW and seeds room "r1" with a running booking and a later schedule
 * entry. It opens the screen with or without a room id, then walks the chooser, the duration list
 * and the confirm dialog. Checks cover the seized and organizer-notified flags on the stored
 * booking. The seize time passed to open decides whether preempting is offered at all, and
 * tearDown resets the shared singleton.
 */
package com.ss.android.lark.calendar.impl.features.preempt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarEventCreator;
import com.ss.android.lark.calendar.sdk.CalendarSdk;
import com.ss.android.lark.main.app.MainEntries;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import preemptentity.PreemptItem;

@RunWith(RobolectricTestRunner.class)
public class PreemptTest {
    private static final long NOW = 1_700_000_000_000L;
    private static final long MIN = 60_000L;

    @After
    public void tearDown() {
        CalendarSdk.INSTANCE.reset();
    }

    /**
     * Seeds r1 anew on every call, so a loop that opens the screen twice starts each pass from an
     * unseized booking. A null roomId leaves out EXTRA_ROOM_ID, which makes the screen ask for a
     * room first.
     */
    private PreemptActivity open(String roomId, long seizeTime) {
        CalendarSdk.INSTANCE.setNow(() -> NOW);
        // The booking runs from 10 minutes before NOW to 50 minutes after it. The two trailing
        // false values are the seized and organizer-notified flags that later assertions read back
        // as true.
        CalendarSdk.INSTANCE.getBookings().put("r1", new CalendarSdk.RoomBooking("Room 5F", "Weekly sync",
                new CalendarEventCreator("c1", "Alice"), NOW - 10 * MIN, NOW + 50 * MIN, seizeTime, false, false));
        // The next scheduled item starts 20 minutes after NOW. It is copied into an ArrayList
        // because Collections.singletonList returns an immutable list.
        CalendarSdk.INSTANCE.getSchedules().put("r1", new ArrayList<>(Collections.singletonList(new PreemptItem("Design review", NOW + 20 * MIN, NOW + 80 * MIN))));
        Intent next = MainEntries.tap("Meeting room preempt");
        if (roomId != null) next.putExtra(PreemptActivity.EXTRA_ROOM_ID, roomId);
        return Robolectric.buildActivity(PreemptActivity.class, next).setup().get();
    }

    @Test
    public void preemptsTheRoomPickedFromTheMainScreenUntilTheNextBooking() {
        PreemptActivity screen = open(null, NOW - MIN);
        // With no room id in the intent, the latest dialog is the room chooser, and its first item
        // is the seeded room.
        ShadowAlertDialog chooser = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals("Room 5F", chooser.getItems()[0].toString());
        chooser.clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Room 5F", screen.room.getText().toString());
        assertEquals("Alice", screen.creator.getText().toString());
        // The seize time is one minute before NOW, so preempting is already allowed and the button
        // is shown.
        assertEquals(View.VISIBLE, screen.preemptButton.getVisibility());

        screen.preemptButton.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The spare time is the gap from the fixed NOW to the next scheduled item: NOW + 20 MIN
        // minus NOW gives 20 minutes.
        assertEquals("20 min", screen.spare.getText().toString());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CalendarSdk.INSTANCE.getBookings().get("r1").getSeized());
        assertEquals("Room preempted", screen.tip.getText().toString());
    }

    @Test
    public void theOrganizerIsToldOnlyWhileTheNotifyBoxIsTicked() {
        // Both states run in one test. Each pass reopens the screen, and open replaces the
        // booking, so the flags asserted at the end of a pass come only from that pass.
        for (boolean notify : new boolean[] {false, true}) {
            PreemptActivity screen = open("r1", NOW - MIN);
            screen.preemptButton.performClick();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((CheckBox) shadowOf(confirm).getView()).setChecked(notify);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(CalendarSdk.INSTANCE.getBookings().get("r1").getSeized());
            assertEquals(notify, CalendarSdk.INSTANCE.getBookings().get("r1").getOrganizerNotified());
        }
    }

    @Test
    public void beforeTheSeizeTimeOnlyTheTimeIsShownAndAnUnknownRoomOffersRetry() {
        // A seize time five minutes after NOW means preempting is not yet allowed, so the button
        // is hidden and only the start time is shown.
        PreemptActivity early = open("r1", NOW + 5 * MIN);
        assertEquals(View.GONE, early.preemptButton.getVisibility());
        assertTrue(early.tip.getText().toString().startsWith("Can be preempted from"));

        // "r9" has no booking, so the screen hides its content and offers retry.
        PreemptActivity unknown = open("r9", NOW);
        assertEquals(View.GONE, unknown.content.getVisibility());
        assertEquals(View.VISIBLE, unknown.retryButton.getVisibility());
    }
}
