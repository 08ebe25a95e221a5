/*
 * How a chat list's rows react to the user: press feedback, clicks, long presses, and which
 * gestures are on.
 */
package chatlist;

import com.ss.android.lark.keyboard.event.KeyboardEventListener;

public interface ItemInteractionHandler<T> {
    void onItemShown(T item);

    boolean interceptClick();

    boolean isSelectMode();

    boolean enableSwipe();

    boolean enableDoubleClick();

    boolean enableDrag();

    void onPressDown(ChatBaseViewHolder holder);

    void onPressUp(ChatBaseViewHolder holder);

    KeyboardEventListener getKeyboardEventListener();

    String getName();

    void onSelectModeChanged(boolean selectMode);

    void onDetach();

    boolean onItemLongClick(BaseListAdapter adapter, ChatBaseViewHolder holder, T item);

    void onItemAction(T item, String action, int position);
}
