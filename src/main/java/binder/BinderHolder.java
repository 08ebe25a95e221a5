/*
 * View holder of one binder-driven list row.
 */
package binder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BinderHolder extends RecyclerView.ViewHolder {
    public BinderHolder(View itemView) {
        super(itemView);
    }
}
