/*
 * The chat window's message list adapter: one row per message, in list order.
 */
package com.ss.android.lark.chat.chatwindow.chat;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.chat.entity.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copy of the message list and binds each row as a TextView showing the message id;
 * getMessagesInRange hands out copies of slices of that list.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Message> messages = new ArrayList<>();

    public void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
        // Every replacement redraws the whole list.
        notifyDataSetChanged();
    }

    /** The messages at adapter positions first..last, clamped to the list; includeLast keeps last itself. */
    public List<Message> getMessagesInRange(int first, int last, boolean includeLast) {
        // With 10 messages, first 8, last 12 and includeLast, end becomes min(13, 10) = 10, giving
        // positions 8 and 9; a first of 10 or -1 gives an empty list.
        int end = Math.min(includeLast ? last + 1 : last, messages.size());
        // The slice is copied, so a later setMessages leaves the returned list unchanged.
        return first < 0 || first >= end ? new ArrayList<>() : new ArrayList<>(messages.subList(first, end));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(messages.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
