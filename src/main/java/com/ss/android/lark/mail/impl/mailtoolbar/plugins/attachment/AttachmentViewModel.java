/*
 * Holds the MailAttachmentDelegate for the current draft and forwards attachment queries and
 * actions to it. setDelegate must be called before hasOriginalAttachments or
 * addOriginalAttachments, because both dereference the delegate without a check.
 * startReceivedFilePicker instead returns silently when no delegate is set.
 */
package com.ss.android.lark.mail.impl.mailtoolbar.plugins.attachment;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.ss.android.lark.mail.impl.Host;
import com.ss.android.lark.mail.impl.service.MailClientService;
import com.ss.android.lark.mail.impl.utils.AttachmentUploadUtils;
import com.ss.android.lark.mail.impl.utils.MailStringUtils;
import com.ss.android.lark.saxdz51.R;
import com.ss.android.lark.utils.UIHelper;

import delegate.MailAttachmentDelegate;

public class AttachmentViewModel extends ViewModel {

    private MailAttachmentDelegate delegate;

    public boolean hasOriginalAttachments() {
        // Both conditions must hold, so with an unavailable current account the reply-original
        // option is hidden even when the delegate has original attachments.
        return delegate.hasOriginalAttachments() && !MailClientService.getInstance().isCurrentAccountUnavailable();
    }

    public void addOriginalAttachments(Runnable postBlock) {
        delegate.addOriginalAttachments(postBlock);
    }

    public void setDelegate(MailAttachmentDelegate delegate) {
        this.delegate = delegate;
    }

    public void startReceivedFilePicker(Activity activity) {
        if (delegate == null) return;
        boolean largeFileEnabled = Host.getInstance().getFeatureGating().isEnabled("larkmail.cli.largefile.phase2");
        boolean isMock = MailClientService.getInstance().isCurrentAccountUnavailable();

        // The Runnable is run at once on the calling thread. The size limit is therefore computed
        // from the delegate's attachments, inline images and draft at tap time, and the picker
        // opens synchronously.
        new Runnable() {
            public void run() {
                long maxFileSize = AttachmentUploadUtils.getMaxFileSize(delegate.getAttachments(),
                        delegate.getInlineImages(),
                        delegate.getDraft(),
                        largeFileEnabled,
                        true,
                        isMock,
                        isMock);
                String errMsg = UIHelper.getString(R.string.Mail_ThirdClient_FailedToUploadDesc);
                // Request code for the in-app file picker result
                Host.getInstance().getFilePickerDependency().openFilePicker(
                        activity,
                        2333,
                        maxFileSize, errMsg,
                        MailStringUtils.getString(R.string.Mail_Attachments_FeishuFiles));
            }
        }.run();

    }
}
