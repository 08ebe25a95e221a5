/*
 * Robolectric tests of sharing to a room by code. openShareBox() clicks the "Share to room" label
 * in MainActivity, then builds ShareBoxActivity from the intent Robolectric recorded. share()
 * types the code into the latest dialog's EditText and clicks "Share". A code registered through
 * CallNetwork.putRoom leads to a toast naming the room with the dialog still shown. An unknown
 * code leads to an error toast, and the activity only finishes when back is pressed on the dialog.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ss.android.lark.main.app.MainActivity;
import com.ss.android.vc.entity.response.ShareScreenToRoomEntity;
import com.ss.android.vc.meeting.module.sharebox.ShareBoxActivity;
import com.ss.android.vc.net.call.CallNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShareBoxTest {
    /**
     * Returns the first view whose text contains the string, ignoring case, so "Share" can also
     * match longer labels. With no match, get(0) throws IndexOutOfBoundsException.
     */
    private static View find(View root, String text) {
        ArrayList<View> all = new ArrayList<>();
        root.findViewsWithText(all, text, View.FIND_VIEWS_WITH_TEXT);
        return all.get(0);
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null if the tree has
     * none.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    private static ShareBoxActivity openShareBox() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.getWindow().getDecorView(), "Share to room").performClick();
        // Robolectric records the start request instead of launching the activity, so the recorded
        // intent is used to build the share box.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ShareBoxActivity.class, started).setup().get();
    }

    private static void share(String code) {
        // The latest dialog is the share box's code dialog opened by setup().
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        input(decor).setText(code);
        find(decor, "Share").performClick();
    }

    @Test
    public void shareCodeJoinsTheRoomItNames() {
        // Registers code 482913 for room r5, whose name "Room 5" appears in the toast.
        CallNetwork.getInstance().putRoom("482913", new ShareScreenToRoomEntity.RoomInfo("r5", "Room 5"));
        ShareBoxActivity activity = openShareBox();
        share("482913");
        assertEquals("Sharing to Room 5", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getDialog().isShowing());

    }

    @Test
    public void wrongCodeIsRefusedAndBackFinishes() {
        ShareBoxActivity activity = openShareBox();
        // The code is not registered, so it is refused and the activity stays open.
        share("000000");
        assertEquals("Invalid share code", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.getDialog().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
