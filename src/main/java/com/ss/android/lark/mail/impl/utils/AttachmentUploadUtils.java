/*
 * How many more bytes a draft may attach: the mail size limit (50 MB, 20 MB on a third-party or
 * mock account, 3 GB with large files) less the draft's body, attachments and inline images.
 */
package com.ss.android.lark.mail.impl.utils;

import com.ss.android.lark.mail.impl.entity.MailAttachment;
import com.ss.android.lark.mail.impl.entity.MailDraft;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class AttachmentUploadUtils {
    private static final long MB = 1024L * 1024L;

    private AttachmentUploadUtils() {
    }

    public static long getMaxFileSize(List<MailAttachment> attachments, List<MailAttachment> inlineImages, MailDraft draft,
                                      boolean largeFileEnabled, boolean fromDrive, boolean isThirdParty, boolean isMock) {
        long limit = largeFileEnabled && fromDrive ? 3072 * MB : (isThirdParty || isMock ? 20 * MB : 50 * MB);
        long used = draft == null ? 0 : draft.body.getBytes(StandardCharsets.UTF_8).length;
        for (MailAttachment a : attachments) {
            used += a.size;
        }
        for (MailAttachment a : inlineImages) {
            used += a.size;
        }
        return Math.max(0, limit - used);
    }
}
