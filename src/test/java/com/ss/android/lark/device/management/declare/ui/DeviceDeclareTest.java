/*
 * Walks the device declaration screen through its states (Not verified, Not declared, Under
 * review, Declared, Rejected) by clicking its buttons and the options in the dialogs it raises.
 * SecuritySdk.INSTANCE holds the registration and review state the screen reads. Tests set it
 * before opening the screen (setRegistered, setRegistrationOpen) or between clicks (review).
 * tearDown resets it and clears DeviceModule's listener list so neither carries into another test.
 * The optional "addition" extra changes how an approved declaration ends.
 */
package com.ss.android.lark.device.management.declare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.lark.pb.security.v1.DeviceInfo;
import com.ss.android.lark.device.management.DeviceStatusChange;
import com.ss.android.lark.main.app.MainEntries;
import com.ss.android.lark.saxdz51.R;
import com.ss.android.lark.security.sdk.SecuritySdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import moduleapi.DeviceModule;

@RunWith(RobolectricTestRunner.class)
public class DeviceDeclareTest {
    @After
    public void tearDown() {
        SecuritySdk.INSTANCE.reset();
        DeviceModule.getInstance().getListeners().clear();
    }

    /**
     * Status changes arrive as posted main-thread work, so every click that changes state is
     * followed by this drain before asserting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DeviceDeclareActivity open(String addition) {
        Intent next = MainEntries.tap("Device declaration").putExtra("addition", addition);
        DeviceDeclareActivity activity = Robolectric.buildActivity(DeviceDeclareActivity.class, next).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the newest dialog's views by visible text and clicks the first match, then
     * idles. A missing label makes found.get(0) throw, so an absent option fails the test.
     */
    private static void clickInDialog(String label) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void verifiesThenDeclaresTheDeviceAsOrganisation() {
        // A null addition gives the plain flow, which starts unverified with only the verify group
        // visible.
        DeviceDeclareActivity activity = open(null);
        assertEquals("Device", activity.titleBar.getText().toString());
        assertEquals("Not verified", text(activity, R.id.status_label));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.auth_n_group).getVisibility());

        // A successful verification both launches the success activity and moves the status to Not
        // declared, exposing the apply group.
        activity.findViewById(R.id.auth_n_button).performClick();
        idle();
        assertEquals(DeviceAuthenticationSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Not declared", text(activity, R.id.status_label));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apply_group).getVisibility());

        // Apply opens an ownership chooser; picking an option submits the declaration, the status
        // becomes Under review and the refresh group appears.
        activity.findViewById(R.id.apply_button).performClick();
        clickInDialog("Organization device");
        assertEquals("Under review", text(activity, R.id.status_label));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_group).getVisibility());
    }

    /**
     * With "filePolicy" as the addition, an approved declaration tells module listeners exactly
     * once and shows a confirmation dialog; dismissing it finishes the activity with RESULT_OK.
     * setRegistered(true) skips verification, so apply is usable at once.
     */
    @Test
    public void approvedFilePolicyDeclarationClosesWithOkAndTellsTheModule() {
        List<DeviceStatusChange> changes = new ArrayList<>();
        DeviceModule.getInstance().getListeners().add(changes::add);
        SecuritySdk.INSTANCE.setRegistered(true);
        DeviceDeclareActivity activity = open("filePolicy");
        activity.findViewById(R.id.apply_button).performClick();
        clickInDialog("Personal device");
        // The review decision is made in SecuritySdk; the screen only shows it after refresh is
        // clicked.
        SecuritySdk.INSTANCE.review(true);

        activity.findViewById(R.id.refresh_button).performClick();
        idle();
        assertEquals("Declared", text(activity, R.id.status_label));
        assertEquals("Personal device", text(activity, R.id.ownership_text));
        assertEquals(1, changes.size());
        clickInDialog("Got it");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedVerificationOffersRetryAndKeepsTheVerifyPage() {
        // With registration closed, verification fails: a dialog offers a retry and the verify
        // button stays enabled. Reopening registration before Try again lets the retry succeed and
        // reach Not declared.
        SecuritySdk.INSTANCE.setRegistrationOpen(false);
        DeviceDeclareActivity activity = open(null);
        activity.findViewById(R.id.auth_n_button).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.auth_n_button).isEnabled());
        SecuritySdk.INSTANCE.setRegistrationOpen(true);
        clickInDialog("Try again");
        assertEquals("Not declared", text(activity, R.id.status_label));
    }

    @Test
    public void rejectedDeclarationCanBeDeclaredAgain() {
        SecuritySdk.INSTANCE.setRegistered(true);
        DeviceDeclareActivity activity = open(null);
        activity.findViewById(R.id.apply_button).performClick();
        clickInDialog("Organization device");
        // After a rejected review the status reads Rejected and the apply button is relabelled
        // Declare again; choosing that and then an ownership option submits anew and returns to
        // Under review.
        SecuritySdk.INSTANCE.review(false);

        activity.findViewById(R.id.refresh_button).performClick();
        idle();
        assertEquals("Rejected", text(activity, R.id.status_label));
        assertEquals("Declare again", text(activity, R.id.apply_button));
        clickInDialog("Declare again");
        clickInDialog("Personal device");
        assertEquals("Under review", text(activity, R.id.status_label));
    }
}
