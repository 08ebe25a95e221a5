/*
 * View holder of a chat list row.
 */
package chatlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChatBaseViewHolder extends RecyclerView.ViewHolder {
    public ChatBaseViewHolder(View itemView) {
        super(itemView);
    }
}
