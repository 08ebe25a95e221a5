/*
 * Exercises the mail compose toolbar: the attachment entry and its picker options, the size limit
 * handed to the chat file picker, and whether the signature item opens a sub toolbar. Compose is
 * opened from the main screen entry with one original attachment passed through
 * EXTRA_ORIGINAL_ATTACHMENTS. Picker results are fed back with ShadowActivity.receiveResult
 * against the recorded request intent.
 */
package com.ss.android.lark.mail.impl.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailItemId;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailToolbar;
import com.ss.android.lark.main.app.MainEntries;

import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MailComposeToolbarTest {
    /**
     * click casts the first match to Button, while count reports how many views show the text so a
     * test can check an item is listed exactly once.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((Button) found.get(0)).performClick();
    }

    private static int count(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    @Test
    public void attachmentEntryOffersThePickersAndAddsWhatWasPicked() throws Exception {
        Intent open = MainEntries.tap("Mail compose");
        // One original attachment is what makes the "Attachments of the original email" option
        // appear.
        open.putStringArrayListExtra(MailComposeActivity.EXTRA_ORIGINAL_ATTACHMENTS, new ArrayList<>(Collections.singletonList("report.pdf")));
        MailComposeActivity compose = Robolectric.buildActivity(MailComposeActivity.class, open).setup().get();

        click(compose, "attachment");
        assertEquals(1, count(compose, "Attachments of the original email"));
        // Local files opens ACTION_OPEN_DOCUMENT under request code 2334, and chat files use 2333;
        // with nothing attached yet the chat picker gets the full 50 MiB limit.
        click(compose, "Local files");
        ShadowActivity.IntentForResult local = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, local.intent.getAction());
        assertEquals(2334, local.requestCode);
        click(compose, "Files in chats");
        ShadowActivity.IntentForResult files = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(2333, files.requestCode);
        assertEquals(50L * 1024 * 1024, files.intent.getLongExtra("max_file_size", 0));

        // After a picked local document is added, the original-attachments view lists it and
        // report.pdf once each.
        shadowOf(compose).receiveResult(local.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/notes.txt")));
        click(compose, "Attachments of the original email");
        assertEquals(1, count(compose, "notes.txt"));
        assertEquals(1, count(compose, "report.pdf"));

        // A 4096-byte file from the chat picker plus a five-character body in which two characters
        // take two UTF-8 bytes (7 bytes) shrink the next limit: 52428800 - 4096 - 7 = 52424697.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[4096]);
        shadowOf(compose).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) compose.getScrollTargetView()).setText("Gr\u00fc\u00dfe");
        click(compose, "Files in chats");
        assertEquals("the body counts in UTF-8 bytes", 50L * 1024 * 1024 - 4096 - 7, shadowOf(compose).getNextStartedActivityForResult().intent.getLongExtra("max_file_size", 0));
    }

    @Test
    public void signatureOpensASubToolbarOnlyWhileEnabled() {
        // The signature item supports a sub toolbar only while MailComposeSettings has signatures
        // enabled, and bold never does.
        MailToolbar toolbar = new MailToolbar();
        MailComposeSettings.getInstance().setSignatureEnabled(false);
        assertFalse(toolbar.supportSubToolbar(MailItemId.signature));
        MailComposeSettings.getInstance().setSignatureEnabled(true);
        assertTrue(toolbar.supportSubToolbar(MailItemId.signature));
        assertFalse(toolbar.supportSubToolbar(MailItemId.bold));
    }
}
