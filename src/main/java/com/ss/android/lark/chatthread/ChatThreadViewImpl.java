/*
 * View of the chat-thread screen: the chat name, the thread's messages as text rows (each bound
 * through a ChatMessageAdapter, which marks it read and shown), and an input box whose send button
 * hands the text to the presenter.
 */
package com.ss.android.lark.chatthread;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent;
import com.ss.android.lark.chat.mergeforward.MergeForwardActivity;
import com.ss.android.lark.contact.entity.UserRelationResponse;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;
import com.ss.android.lark.widget.richtext.RichTextFactory;

import java.util.List;

import app.chat.list.ChatMessageAdapter;
import audio.AudioHelper;
import binder.MessageBinderHolder;
import chatui.ChatView;
import inputmodel.MessageInputModel;
import message.ChatMessage;
import messageitem.MessageItem;
import threaddata.ThreadData;

/**
 * Builds its own widgets in code under the given root: title, status line, a scrolling column of
 * message rows, an input box and a send button. Rows are text views tagged with their message id.
 */
public class ChatThreadViewImpl implements ChatThreadView, ChatView {
    private final LinearLayout root;
    /**
     * The host supplies the Activity and is told of every chat update.
     */
    private final ChatThreadViewHost host;
    private final AudioHelper audioHelper = new AudioHelper();
    /**
     * Set by setViewDelegate after construction. The send button and row binding use it, so it
     * must be set before either runs.
     */
    private ChatThreadViewListener delegate;
    private TextView title;
    private TextView status;
    private LinearLayout list;
    private ScrollView scroll;
    private EditText input;
    /**
     * The last chat handed to updateChat. It is null until then, which keeps the title empty and
     * getChatId null.
     */
    private Chat chat;
    /**
     * Appended to the title in brackets while it is above zero.
     */
    private int unreadCount;
    /** Binds each row's text; as a ChatMessageAdapter it also marks the message read and shown. */
    private final ChatMessageAdapter<ChatMessage<MessageInfo>, MessageBinderHolder> rows = new ChatMessageAdapter<ChatMessage<MessageInfo>, MessageBinderHolder>(this) {
        @Override
        public void onBind(MessageBinderHolder holder, ChatMessage<MessageInfo> message) {
            // The base binding runs first. The text is then looked up again by id through the
            // delegate, so it reflects the model's current copy of the message.
            super.onBind(holder, message);
            ((TextView) holder.itemView).setText(textOf(delegate.getMessageInfoById(message.getId()).getMessage()));
        }
    };

    /** The views are built here, since the presenter creates the model (which loads) before the view. */
    public ChatThreadViewImpl(LinearLayout root, ChatThreadViewHost host) {
        this.root = root;
        this.host = host;
        build();
    }

    @Override
    public void setViewDelegate(ChatThreadViewListener viewDelegate) {
        this.delegate = viewDelegate;
    }

    @Override
    public void create() {
    }

    private void build() {
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(root.getContext());
        status = new TextView(root.getContext());
        list = new LinearLayout(root.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(root.getContext());
        Button send = new Button(root.getContext());
        send.setText("Send");
        // Empty input is ignored. The box is cleared only after the text has been handed to the
        // delegate.
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.isEmpty()) {
                // Sent as content type "text" with a rich text built from the plain string and no
                // anchor.
                delegate.sendRichText(text, "text", RichTextFactory.fromText(text), null);
                input.setText("");
            }
        });
        root.addView(title);
        root.addView(status);
        scroll = new ScrollView(root.getContext());
        scroll.addView(list);
        // A height of 0 with weight 1 makes the scroll area take all the space left between the
        // status line and the input box.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(input);
        root.addView(send);
    }

    @Override
    public void destroy() {
        // Removes every child that build added to the root.
        root.removeAllViews();
    }

    /** A row's text, here and in the message lists: a merged forward's title, else its text or type. */
    public static String textOf(Message message) {
        // A merged forward shows its title and rich text shows its text. Any other content shows
        // the message type as a string.
        Object content = message.getContent();
        if (content instanceof MergeForwardContent) {
            return ((MergeForwardContent) content).getTitle();
        }
        return content instanceof RichText ? ((RichText) content).getText() : String.valueOf(message.getType());
    }

    @Override
    public void showMessages(List<MessageItem> messageItems) {
        // The rows are rebuilt from delegate.getMessages(), and the messageItems argument is not
        // read.
        list.removeAllViews();
        for (MessageInfo info : delegate.getMessages()) {
            showMessage(info);
        }
        // The status line reports an empty thread only when no row was added.
        status.setText(list.getChildCount() == 0 ? "No messages in this thread" : "");
    }

    @Override
    public void showMessage(MessageInfo messageInfo) {
        String id = messageInfo.getMessage().getId();
        // Rows are found by their message-id tag, so showing a message again updates its row in
        // place instead of adding a second one.
        View row = list.findViewWithTag(id);
        if (row == null) {
            row = new TextView(root.getContext());
            row.setTag(id);
            list.addView(row);
        }
        // The third argument is true only when the message status is NORMAL.
        rows.onBind(new MessageBinderHolder(row), new ChatMessage<>(id, false, messageInfo.getMessage().getStatus() == Message.Status.NORMAL));
        if (messageInfo.getMessage().getType() == Message.Type.MERGE_FORWARD) {
            // Opens the forwarded bundle by message id on click, only for merge-forward messages.
            row.setOnClickListener(v -> MergeForwardActivity.start(v.getContext(), id, false));
        }
    }

    @Override
    public void showLoadingView() {
        status.setText("Loading…");
    }

    @Override
    public void dismissDialog() {
        status.setText("");
    }

    @Override
    public void updateChat(Chat chat) {
        // The chat is stored before refreshTitle, which reads it. The host is told last.
        this.chat = chat;
        refreshTitle();
        host.onChatUpdated(chat);
    }

    @Override
    public void onChatUpdated(Chat chat) {
        // The ChatView-side update takes the same path as updateChat.
        updateChat(chat);
    }

    @Override
    public void refreshTitle() {
        // Before any chat arrives nothing is drawn, but the unread count is kept and shows once a
        // chat is set.
        if (chat != null) {
            // For example, a name of "Team" with 3 unread gives "Team (3)", and with 0 unread it
            // gives "Team".
            title.setText(unreadCount > 0 ? chat.getName() + " (" + unreadCount + ")" : chat.getName());
        }
    }

    @Override
    public void setUnreadCount(int count) {
        unreadCount = count;
        refreshTitle();
    }

    @Override
    public AudioHelper getAudioHelper() {
        return audioHelper;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showUserRelation(String chatterId, UserRelationResponse userRelationResponse) {
    }

    @Override
    public void hideKeyboard() {
        input.clearFocus();
    }

    @Override
    public void showInputPanel(ThreadData model, MessageInputModel inputModel) {
        input.requestFocus();
    }

    @Override
    public void showQuote(RichText quotedRichText, String senderName, RichText quoteRichText) {
        // The hint becomes "sender: quoted text". The quoteRichText argument is not read.
        input.setHint(senderName + ": " + quotedRichText.getText());
    }

    @Override
    public void scrollToBottom() {
        // Posted, so the scroll runs after the layout of rows just added and reaches the real
        // bottom.
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void showImagePreview(int currentPosition, List<PhotoItem> imageItems, View originView, boolean isRead,
            ActivityTransitionLauncher.LocationInfo info, Message.SourceType parentSourceType) {
    }

    @Override
    public void showTranslateState(TranslateState translateState) {
    }

    @Override
    public Activity getActivity() {
        return host.getActivity();
    }

    @Override
    public android.content.Context getContext() {
        return root.getContext();
    }

    @Override
    public String getChatId() {
        return chat == null ? null : chat.getId();
    }

    @Override
    public boolean isReadReportDisabled() {
        // Read reporting stays on, so the adapter's read marking is not suppressed.
        return false;
    }
}
