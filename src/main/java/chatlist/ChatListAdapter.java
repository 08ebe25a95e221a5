/*
 * Adapter of a message list: one text row per message item, which routes presses, clicks and long
 * presses to its interaction handler.
 */
package chatlist;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.lark.chatthread.ChatThreadViewImpl;

import messagevo.MessageItem;

/**
 * Items are message items of any payload type; each is shown in a ChatListViewHolder.
 */
public class ChatListAdapter extends BaseListAdapter<MessageItem<?>, ChatListViewHolder> {
    private final ItemInteractionHandler<MessageItem<?>> handler;
    /**
     * The same id goes on the mask of every row, so it is unique only within one row.
     */
    private final int maskId;

    /** maskId is the id of the press mask view each row carries. */
    public ChatListAdapter(ItemInteractionHandler<MessageItem<?>> handler, int maskId) {
        this.handler = handler;
        this.maskId = maskId;
    }

    @Override
    public ChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child 0 is the TextView and child 1 the mask; onBindViewHolder casts child 0 to
        // TextView, so swapping the two addView calls would make that cast fail.
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        View mask = new View(parent.getContext());
        mask.setId(maskId);
        // The mask starts hidden and, once shown, covers the whole row.
        mask.setVisibility(View.GONE);
        row.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ChatListViewHolder(row);
    }

    /**
     * The touch listener never calls performClick; clicks go through the separate click listener
     * instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ChatListViewHolder holder, int position) {
        MessageItem<?> item = getItem(position);
        ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(ChatThreadViewImpl.textOf(item.getMessage()));
        // Called on every bind, so a row scrolled back into view, or rebound after setItems,
        // reports its item again.
        handler.onItemShown(item);
        // Listeners are replaced on each bind, so a recycled holder never keeps the previous
        // item's handlers.
        holder.itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                handler.onPressDown(holder);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.onPressUp(holder);
            }
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // below still fire.
            return false;
        });
        // The position is read when the click happens, not at bind time, so it follows moves since
        // binding; it is -1 (NO_POSITION) once the holder has left the adapter.
        holder.itemView.setOnClickListener(v -> handler.onItemAction(item, "click", holder.getAdapterPosition()));
        // The handler's result goes back to the view: true consumes the long press.
        holder.itemView.setOnLongClickListener(v -> handler.onItemLongClick(this, holder, item));
    }
}
