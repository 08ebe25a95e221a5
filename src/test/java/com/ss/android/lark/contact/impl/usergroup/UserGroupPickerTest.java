/*
 * Drives the user-group picker screen end to end. Each test seeds the stored group list in
 * SettingsBackend, reaches the picker by tapping its entry on the main screen, and then checks
 * paging, selection, survival across recreation and the empty placeholder. The open helper keeps
 * the ActivityController in a field so a test can later recreate that same activity.
 * SettingsBackend is static shared state, so tearDown resets it after each test; otherwise seeded
 * groups or the offline flag would carry into the next one.
 */
package com.ss.android.lark.contact.impl.usergroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ss.android.lark.contact.impl.department.detail.frame.list.DepartmentListView;
import com.ss.android.lark.main.app.MainEntries;
import com.ss.android.lark.pb.visibility.GroupType;
import com.ss.android.lark.pb.visibility.VisibleGroup;
import com.ss.android.lark.resources.R;
import com.ss.android.lark.sdk.SdkSender;
import com.ss.android.lark.sdk.SettingsBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserGroupPickerTest {
    private ActivityController<UserGroupPickerActivity> controller;

    @After
    public void tearDown() {
        SettingsBackend.reset();
    }

    /**
     * Seeds groups with ids 1 through the given count, each NORMAL and named "group N"; a count of
     * zero seeds an empty list. The activity is built from the intent the main screen really
     * started. The main looper is then drained so the asynchronous load has delivered before the
     * caller inspects any view.
     */
    private UserGroupPickerActivity open(int groups) {
        List<VisibleGroup> stored = new ArrayList<>();
        for (long i = 1; i <= groups; i++) {
            stored.add(new VisibleGroup.Builder().id(i).name("group " + i).type(GroupType.NORMAL).build());
        }
        SettingsBackend.put(SdkSender.KEY_USER_GROUPS, stored);
        Intent next = MainEntries.tap("User groups");
        controller = Robolectric.buildActivity(UserGroupPickerActivity.class, next).setup();
        UserGroupPickerActivity picker = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void pagesAppendOnlyTheNewGroupsAndTapsSelect() {
        UserGroupPickerActivity picker = open(35);
        DepartmentListView list = picker.findViewById(R.id.user_group_recycler_view);
        // The first page holds 30 rows although 35 groups were seeded; scrolling far past the end
        // is what requests the next page.
        assertEquals(30, list.getItems().size());

        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35, list.getItems().size());
        // Counting distinct ids shows the second page appended only groups 31 to 35 instead of
        // repeating rows: 30 + 5 rows give 35 unique ids.
        HashSet<Long> ids = new HashSet<>();
        list.getItems().forEach(item -> ids.add(item.userGroup.getId()));
        assertEquals(35, ids.size());

        list.scrollToPosition(0);
        // A measure and layout pass with a fixed size makes the RecyclerView bind a holder for
        // position 0 again; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // The row itself is a CompoundButton, so besides recording id 1 the click must switch its
        // button drawable to the checked checkbox resource.
        assertEquals("[1]", picker.getSelectedIds().toString());
        assertEquals(android.R.drawable.checkbox_on_background, shadowOf(((CompoundButton) row).getButtonDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRemadeScreenKeepsOneListWithItsSelectionAndTapsStillSelect() {
        DepartmentListView list = open(3).findViewById(R.id.user_group_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // recreate tears the activity down and rebuilds it from saved state. A single fragment
        // afterwards shows restoration did not stack a second picker fragment on the restored one.
        UserGroupPickerActivity picker = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.getSupportFragmentManager().getFragments().size());
        list = picker.findViewById(R.id.user_group_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        // Group 1 is still checked after recreation, and a tap on row 1 adds id 2 to the same
        // selection, giving [1, 2].
        assertTrue(((CompoundButton) list.findViewHolderForAdapterPosition(0).itemView).isChecked());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("[1, 2]", picker.getSelectedIds().toString());
    }

    @Test
    public void noGroupsShowsTheEmptyPlaceholder() {
        UserGroupPickerActivity picker = open(0);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.user_group_ll_node_empty).getVisibility());
        assertEquals("No user groups yet", ((TextView) picker.findViewById(R.id.tv_node_empty)).getText().toString());
    }

    @Test
    public void failedLoadShowsThePlaceholderToo() {
        // The offline flag makes the load fail even though three groups are seeded, and the same
        // placeholder appears as for zero groups; tearDown clears the flag.
        SettingsBackend.setOffline(true);
        UserGroupPickerActivity picker = open(3);
        assertTrue(picker.findViewById(R.id.user_group_ll_node_empty).getVisibility() == View.VISIBLE);
    }
}
