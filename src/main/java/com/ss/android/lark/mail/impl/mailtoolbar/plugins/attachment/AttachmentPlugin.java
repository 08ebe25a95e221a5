/*
 * Supplies the attachment entry of the mail toolbar as a list of labelled Runnable actions that
 * add attachments from the replied-to email, from the in-app file picker or from the system
 * document picker. Items are built on demand from an activity-scoped AttachmentViewModel, so
 * initViewModel must run before getToolbarItems. The in-app picker is opened through the view
 * model, while the system picker is launched here directly and its result returns to the activity.
 */
package com.ss.android.lark.mail.impl.mailtoolbar.plugins.attachment;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.lark.log.Log;
import com.ss.android.lark.mail.impl.entity.MailToolbarItem;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailItemId;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.ToolbarPlugin;
import com.ss.android.lark.mail.impl.utils.MailStringUtils;
import com.ss.android.lark.saxdz51.R;

import java.util.ArrayList;
import java.util.List;

import coverage.CoverageTracker;

public class AttachmentPlugin extends ToolbarPlugin {

    /**
     * Null until initViewModel runs, and every toolbar item and picker action dereferences it.
     */
    private AttachmentViewModel viewModel;

    @Override
    protected List<MailToolbarItem> getToolbarItems() {
        List<MailToolbarItem> items = new ArrayList<>();
        // The reply-original item comes first and appears only when the view model reports
        // original attachments for an available account. The other two items are always added, so
        // the list holds two or three entries.
        if (viewModel.hasOriginalAttachments()) {
            items.add(new MailToolbarItem(MailStringUtils.getString(R.string.Mail_Attachments_ReplyOriginalEmailAttachments), new Runnable() {
                @Override
                public void run() {
                    viewModel.addOriginalAttachments(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }, true));
        }
        items.add(new MailToolbarItem(
                MailStringUtils.getString(R.string.Mail_Attachments_FeishuFiles),
                new Runnable() {
                    @Override
                    public void run() {
                        openFeishuFilePicker();
                    }
                }, true));

        items.add(new MailToolbarItem(
                MailStringUtils.getString(R.string.Mail_Attachments_ReplyLocalFilesMobile),
                new Runnable() {
                    @Override
                    public void run() {
                        openSystemFilePicker();
                    }
                }, true));

        return items;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected MailItemId getItemId() {
        return MailItemId.attachment;
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so the plugin shares one AttachmentViewModel instance with other
        // code that asks the same activity for it.
        viewModel = ViewModelProviders.of(activity).get(AttachmentViewModel.class);
    }

    private void openFeishuFilePicker() {
        // Records module path, source class and line for coverage tracking
        CoverageTracker.track("modules/biz/mail/mail/", "MailAttachmentSelectFragment", "75");
        Log.i("MailAttachmentSelectFra", "startReceivedFilePicker");
        viewModel.startReceivedFilePicker(activity);
    }


    private void openSystemFilePicker() {
        // Failures here, such as no app being able to handle the intent, are logged and swallowed,
        // so tapping the item then has no visible effect.
        try {
            CoverageTracker.track("modules/biz/mail/mail/", "MailAttachmentSelectFragment", "112");
            Log.i("MailAttachmentSelectFra", "openSystemFilePicker");
            // Asks for any MIME type, openable and local-only, with multiple selection allowed,
            // plus read access to the returned URIs that may be persisted.
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i.setType("*/*");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            i.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code for the system document picker result
            activity.startActivityForResult(i, 2334);
        } catch (Exception e) {
            CoverageTracker.track("modules/biz/mail/mail/", "MailAttachmentSelectFragment", "122");
            Log.e("MailAttachmentSelectFra", "openSystemFilePicker", e);
        }

    }
}
