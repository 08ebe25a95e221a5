/*
 * The mail compose screen: subject, body, attachments and the compose toolbar, whose sub-toolbar
 * entries open the file pickers. The AI button opens the inline AI panel over the body: results on
 * a selection show in a preview to replace or insert, otherwise they are written into the body.
 */
package com.ss.android.lark.mail.impl.compose;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.Button;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.lark.mail.impl.compose.inlineai.InlineAIComponent;
import com.ss.android.lark.mail.impl.compose.inlineai.InlineAIDelegate;
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAIOperateType;
import com.ss.android.lark.mail.impl.entity.MailAttachment;
import com.ss.android.lark.mail.impl.entity.MailDraft;
import com.ss.android.lark.mail.impl.entity.MailToolbarItem;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.attachment.AttachmentPlugin;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.attachment.AttachmentViewModel;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailItemId;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.MailToolbar;
import com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar.ToolbarPlugin;
import com.ss.android.lark.mail.impl.view.BaseMailFragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import delegate.MailAttachmentDelegate;
import inlineaimodel.InlineAIContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the compose screen in code and serves both as the attachment delegate, set on
 * AttachmentViewModel, and as the inline AI delegate. Toolbar buttons go to onToolbarItem, which
 * fills the sub-toolbar from the matching plugin, and picked files return through onActivityResult
 * into the attachment list. For AI, onStartConversation snapshots the body, applyOperation writes
 * a result at the selection, acceptResult moves the snapshot forward and discardResult restores
 * it. getDraft copies the fields into one reused draft.
 */
public class MailComposeActivity extends BaseMailFragmentActivity implements MailAttachmentDelegate, InlineAIDelegate {
    /** The original email's attachments, each where it is (a file or content URI, or a bare name). */
    public static final String EXTRA_ORIGINAL_ATTACHMENTS = "original_attachments";

    private final MailDraft draft = new MailDraft();
    private final List<MailAttachment> attachments = new ArrayList<>();
    private final List<MailAttachment> originalAttachments = new ArrayList<>();
    private final MailToolbar toolbar = new MailToolbar();
    /**
     * Insertion order is attach order. Only the attachment plugin is put here, so every other
     * toolbar id finds no plugin.
     */
    private final Map<MailItemId, ToolbarPlugin> plugins = new LinkedHashMap<>();
    private LinearLayout subToolbar;
    private TextView attachmentList;
    private EditText subject;
    private EditText body;
    private FrameLayout bodyContainer;
    /**
     * Starts empty, so a discard before any conversation or accept clears the body.
     */
    private String bodyBeforeAI = "";
    private InlineAIComponent inlineAI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each string is parsed as a URI: its last path segment is the name, sizeOf gives the size
        // (0 when nothing can be opened) and the whole string is kept as the location. A bare name
        // like notes.txt stays notes.txt.
        ArrayList<String> originals = getIntent().getStringArrayListExtra(EXTRA_ORIGINAL_ATTACHMENTS);
        if (originals != null) {
            for (String original : originals) {
                Uri uri = Uri.parse(original);
                originalAttachments.add(new MailAttachment(uri.getLastPathSegment(), sizeOf(uri), original));
            }
        }
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives a
        // recreation; setting the delegate on every onCreate points it at the current instance.
        ViewModelProviders.of(this).get(AttachmentViewModel.class).setDelegate(this);
        plugins.put(MailItemId.attachment, new AttachmentPlugin());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        subject = new EditText(this);
        subject.setHint("Subject");
        body = new EditText(this);
        body.setHint("Body");
        bodyContainer = new FrameLayout(this);
        bodyContainer.addView(body);
        LinearLayout bar = new LinearLayout(this);
        subToolbar = new LinearLayout(this);
        subToolbar.setOrientation(LinearLayout.VERTICAL);
        attachmentList = new TextView(this);
        // Each id joins the toolbar model, which onToolbarItem asks about sub-toolbar support.
        // Signature has no plugin, so its button only clears the sub-toolbar.
        for (MailItemId id : new MailItemId[]{MailItemId.attachment, MailItemId.signature}) {
            toolbar.addChild(id);
            Button button = new Button(this);
            button.setText(id.name());
            button.setOnClickListener(v -> onToolbarItem(id));
            bar.addView(button);
        }
        Button ai = new Button(this);
        ai.setText("AI");
        ai.setOnClickListener(v -> startInlineAI());
        bar.addView(ai);
        for (ToolbarPlugin plugin : plugins.values()) {
            plugin.attach(this);
        }
        root.addView(subject);
        root.addView(bodyContainer);
        root.addView(bar);
        root.addView(subToolbar);
        root.addView(attachmentList);
        setContentView(root);
        // Made after body and bodyContainer exist; getContainerView and getScrollTargetView return
        // those fields and would give null earlier.
        inlineAI = new InlineAIComponent(this, this);
        inlineAI.bindState();
    }

    @Override
    protected void onDestroy() {
        inlineAI.destroy2();
        super.onDestroy();
    }

    private void startInlineAI() {
        // The context holds the whole body, the cursor at the selection start, the selected text
        // and whether any text is selected. The flag passed to startNewConversation is true only
        // for a non-empty body.
        String selected = getSelectedContent();
        String text = body.getText().toString();
        InlineAIContext context = new InlineAIContext(text, false, "", body.getSelectionStart(), selected,
                !selected.isEmpty(), "compose", new InlineAIContext.Draft(null, new ArrayList<>()));
        inlineAI.startNewConversation(context, !text.isEmpty());
    }

    @Override
    public ViewGroup getContainerView() {
        return bodyContainer;
    }

    @Override
    public View getScrollTargetView() {
        return body;
    }

    @Override
    public String getSelectedContent() {
        // The two ends can come in either order or be -1; min and max order them, and the floor of
        // 0 keeps subSequence in range. Start 8 and end 3 give the text 3..8; both -1 give an
        // empty string.
        int start = Math.max(0, Math.min(body.getSelectionStart(), body.getSelectionEnd()));
        int end = Math.max(0, Math.max(body.getSelectionStart(), body.getSelectionEnd()));
        return body.getText().subSequence(start, end).toString();
    }

    @Override
    public void onStartConversation(InlineAIContext context, boolean isCompletion) {
        bodyBeforeAI = body.getText().toString();
    }

    @Override
    public void onTaskInit(InlineAIContext context) {
    }

    @Override
    public void onTaskRunning(boolean isFirstTask, boolean isPreviewMode, InlineAIContext context) {
    }

    @Override
    public void showResultContent(String content) {
        body.setText(content);
    }

    /** The delta set holds one insert with the result text (see ComposeWebView.getDeltaSet). */
    @Override
    public void applyOperation(InlineAIOperateType type, String deltaSet, int range, Function0<Unit> done) {
        // Takes the first op's insert, so {"ops":[{"insert":"Hi"}]} gives Hi. Any other shape
        // throws here, before the body changes and before done is called.
        String result = com.google.gson.JsonParser.parseString(deltaSet).getAsJsonObject()
                .getAsJsonArray("ops").get(0).getAsJsonObject().get("insert").getAsString();
        int start = Math.min(body.getSelectionStart(), body.getSelectionEnd());
        int end = Math.max(body.getSelectionStart(), body.getSelectionEnd());
        // Replace swaps the selection for the result; any other type adds a newline and the result
        // after the selection's end. With body abc def, def selected (4..7) and result xyz,
        // Replace gives abc xyz, and any other type gives abc def with xyz on a new line.
        if (type == InlineAIOperateType.Replace) {
            body.getText().replace(start, end, result);
        } else {
            body.getText().insert(end, "\n" + result);
        }
        done.invoke();
    }

    @Override
    public void acceptResult(boolean isSelectedAll) {
        bodyBeforeAI = body.getText().toString();
    }

    @Override
    public void discardResult() {
        body.setText(bodyBeforeAI);
    }

    @Override
    public void onResultApplied(String content, int range, boolean accepted) {
        getMailUserServiceCollections().getUserContext().track(accepted ? "email_myai_result_accepted" : "email_myai_result_dropped");
    }

    @Override
    public void adjustEditorScroll(boolean toTop, boolean smooth, int offset) {
        // The target y is the height less the offset, floored at 0: height 900 and offset 300
        // scroll to 600.
        body.scrollTo(0, toTop ? 0 : Math.max(0, body.getHeight() - offset));
    }

    @Override
    public void onPanelHeightChanged(int height) {
        bodyContainer.setPadding(0, 0, 0, height);
    }

    private void onToolbarItem(MailItemId id) {
        // Cleared first, so an id with no plugin or no sub-toolbar support leaves it empty.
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
        // Any request code but 2333 or 2334, a non-OK result or missing data is ignored.
        if ((requestCode != 2333 && requestCode != 2334) || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A multi-pick arrives as ClipData and wins over getData; a single pick comes as data
        // alone.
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
        attachments.add(new MailAttachment(uri.getLastPathSegment(), sizeOf(uri), uri.toString()));
        showAttachments();
    }

    /** The picked file's size in bytes, or 0 when it can't be read. */
    private long sizeOf(Uri uri) {
        // file: URIs are sized with File.length, which gives 0 for a missing file.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        // Other schemes go through the content resolver; try-with-resources closes the descriptor,
        // and an unknown size of -1 is floored to 0.
        try (ParcelFileDescriptor file = getContentResolver().openFileDescriptor(uri, "r")) {
            return file == null ? 0 : Math.max(0, file.getStatSize());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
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
        // Adds the originals on each call, so a second call lists them twice; postBlock runs after
        // the redraw.
        attachments.addAll(originalAttachments);
        showAttachments();
        postBlock.run();
    }

    @Override
    public List<MailAttachment> getAttachments() {
        // This is the live list, not a copy, so changes the caller makes show at the next redraw.
        return attachments;
    }

    @Override
    public List<MailAttachment> getInlineImages() {
        return new ArrayList<>();
    }

    @Override
    public MailDraft getDraft() {
        draft.subject = subject.getText().toString();
        draft.body = body.getText().toString();
        return draft;
    }
}
