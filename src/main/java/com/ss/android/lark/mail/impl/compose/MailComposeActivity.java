/*
 * The mail compose screen: subject and body, the attachments added, and the compose toolbar. A
 * toolbar item that opens a sub-toolbar lists its plugin's entries below the toolbar; picked files
 * come back as attachments.
 */
package com.ss.android.lark.mail.impl.compose;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.lark.mail.impl.entity.MailAttachment;
import com.ss.android.lark.mail.impl.entity.MailDraft;
import com.ss.android.lark.mail.impl.entity.MailToolbarItem;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.attachment.AttachmentPlugin;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.attachment.AttachmentViewModel;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailItemId;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailToolbar;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.ToolbarPlugin;
import com.ss.android.lark.mail.impl.view.BaseMailFragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import delegate.MailAttachmentDelegate;

public class MailComposeActivity extends BaseMailFragmentActivity implements MailAttachmentDelegate {
    public static final String EXTRA_ORIGINAL_ATTACHMENTS = "original_attachments";

    private final MailDraft draft = new MailDraft();
    private final List<MailAttachment> attachments = new ArrayList<>();
    private final List<MailAttachment> originalAttachments = new ArrayList<>();
    private final MailToolbar toolbar = new MailToolbar();
    private final Map<MailItemId, ToolbarPlugin> plugins = new LinkedHashMap<>();
    private LinearLayout subToolbar;
    private TextView attachmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> originals = getIntent().getStringArrayListExtra(EXTRA_ORIGINAL_ATTACHMENTS);
        if (originals != null) {
            for (String name : originals) {
                originalAttachments.add(new MailAttachment(name, 0, name));
            }
        }
        ViewModelProviders.of(this).get(AttachmentViewModel.class).setDelegate(this);
        plugins.put(MailItemId.attachment, new AttachmentPlugin());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText subject = new EditText(this);
        subject.setHint("Subject");
        EditText body = new EditText(this);
        body.setHint("Body");
        LinearLayout bar = new LinearLayout(this);
        subToolbar = new LinearLayout(this);
        subToolbar.setOrientation(LinearLayout.VERTICAL);
        attachmentList = new TextView(this);
        for (MailItemId id : new MailItemId[]{MailItemId.attachment, MailItemId.signature}) {
            toolbar.addChild(id);
            Button button = new Button(this);
            button.setText(id.name());
            button.setOnClickListener(v -> onToolbarItem(id));
            bar.addView(button);
        }
        for (ToolbarPlugin plugin : plugins.values()) {
            plugin.attach(this);
        }
        root.addView(subject);
        root.addView(body);
        root.addView(bar);
        root.addView(subToolbar);
        root.addView(attachmentList);
        setContentView(root);
    }

    private void onToolbarItem(MailItemId id) {
        subToolbar.removeAllViews();
        ToolbarPlugin plugin = plugins.get(id);
        if (plugin == null || !toolbar.supportSubToolbar(id)) {
            return;
        }
        for (MailToolbarItem item : plugin.openSubToolbar()) {
            Button entry = new Button(this);
            entry.setText(item.getTitle());
            entry.setEnabled(item.isEnabled());
            entry.setOnClickListener(v -> item.getAction().run());
            subToolbar.addView(entry);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != 2333 && requestCode != 2334) || resultCode != RESULT_OK || data == null) {
            return;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addAttachment(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addAttachment(data.getData());
        }
    }

    private void addAttachment(Uri uri) {
        attachments.add(new MailAttachment(uri.getLastPathSegment(), 0, uri.toString()));
        showAttachments();
    }

    private void showAttachments() {
        StringBuilder text = new StringBuilder();
        for (MailAttachment a : attachments) {
            text.append(a.name).append('\n');
        }
        attachmentList.setText(text);
    }

    @Override
    public boolean hasOriginalAttachments() {
        return !originalAttachments.isEmpty();
    }

    @Override
    public void addOriginalAttachments(Runnable postBlock) {
        attachments.addAll(originalAttachments);
        showAttachments();
        postBlock.run();
    }

    @Override
    public List<MailAttachment> getAttachments() {
        return attachments;
    }

    @Override
    public List<MailAttachment> getInlineImages() {
        return new ArrayList<>();
    }

    @Override
    public MailDraft getDraft() {
        return draft;
    }
}
