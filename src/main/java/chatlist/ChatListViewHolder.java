/*
 * View holder of a message row in a chat list.
 */
package chatlist;

import android.view.View;

public class ChatListViewHolder extends ChatBaseViewHolder {
    public ChatListViewHolder(View itemView) {
        super(itemView);
    }
}
