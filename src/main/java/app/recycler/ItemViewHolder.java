/*
 * View holder that remembers each child view it has looked up by id, so repeated binds avoid
 * walking the view tree again.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
  private SparseArray<View> views = new SparseArray<>();

  public ItemViewHolder(View itemView) {
    super(itemView);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findView(final int id) {
    T view = (T) views.get(id);
    if (view == null) {
      view = itemView.findViewById(id);
      // A missing id stores null, so that lookup is repeated on every call.
      views.put(id, view);
    }
    return view;
  }
}
