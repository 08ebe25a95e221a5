/*
 * What the attachment toolbar asks of the compose screen: the draft, its attachments and inline
 * images, and the replied-to mail's attachments.
 */
package delegate;

import com.ss.android.lark.mail.impl.entity.MailAttachment;
import com.ss.android.lark.mail.impl.entity.MailDraft;

import java.util.List;

public interface MailAttachmentDelegate {
    boolean hasOriginalAttachments();

    void addOriginalAttachments(Runnable postBlock);

    List<MailAttachment> getAttachments();

    List<MailAttachment> getInlineImages();

    MailDraft getDraft();
}
