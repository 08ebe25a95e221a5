/*
 * A small RecyclerView framework where each list item is a model object that knows its own layout,
 * binds itself to a view holder and reports its own position. Every model registers its view type
 * and layout in a shared static table when it is constructed. The adapter later uses that table to
 * inflate holders, and routes binding back to the model at each position. Click listeners are
 * attached during bind and look up the item's current position at click time.
 */
package app.recycler;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import inflatetrace.ViewInflateTracer;

import java.util.List;

public abstract class ItemModel<T extends ItemModel<T>> {

  // Maps each view type to the layout it inflates.
  private static final SparseIntArray viewTypeIds = new SparseIntArray();

  /**
   * Fixed at construction from the layout id and the concrete subclass.
   */
  private int viewType;
  /**
   * Assigned by ItemAdapter.getItemViewType; it stays null until the RecyclerView has asked for
   * this item's view type.
   */
  ItemAdapter<T> adapter;
  public boolean bound;

  private OnItemClickListener<T> clickListener;

  public interface OnItemClickListener<T> {
    void onItemClick(ItemViewHolder holder, T item, int position);
  }

  public ItemModel(@LayoutRes int viewTypeLayoutId) {
    viewType = computeViewType(viewTypeLayoutId);
    viewTypeIds.put(viewType, viewTypeLayoutId);
  }

  // Offsets the layout id by the class hash so different models sharing a layout get distinct view types.
  private int computeViewType(@LayoutRes int viewTypeLayoutId) {
    // Example: layout 100 in a class whose hash is 7 gives view type 107; the int sum wraps
    // silently on overflow.
    return viewTypeLayoutId + getClass().hashCode();
  }

  public static View inflate(
      LayoutInflater inflater, @LayoutRes int layout, ViewGroup root, boolean attachToRoot) {
    // Timing starts before inflation so the tracer receives the full inflate duration.
    long startTime = System.currentTimeMillis();
    View view = inflater.inflate(layout, root, attachToRoot);
    ViewInflateTracer.onInflate(startTime, layout, view, inflater);
    return view;
  }

  static ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
    // -1 is the lookup default, meaning no constructed model registered this view type.
    @LayoutRes int viewTypeLayoutId = viewTypeIds.get(viewType, -1);
    if (viewTypeLayoutId == -1) {
      throw new RuntimeException("onCreateViewHolder: get holder from view type failed.");
    } else {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      final View itemView = inflate(layoutInflater, viewTypeLayoutId, parent, false);
      return new ItemViewHolder(itemView);
    }
  }

  /**
   * Resets both click listeners on every bind, because a recycled holder may still carry listeners
   * from the item it showed before.
   */
  void bind(ItemViewHolder holder, int position) {
    if (clickListener != null) {
      holder.itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
              if (clickListener != null) {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after items shift.
                clickListener.onItemClick(holder, (T) ItemModel.this, getPosition());
              }
            }
          });
    } else {
      holder.itemView.setOnClickListener(null);
    }
    holder.itemView.setOnLongClickListener(null);
    bound = true;
    // The subclass binds only after bound is set and the listeners are in place.
    bindItem(holder, position);
  }

  public abstract void bindItem(ItemViewHolder holder, int position);

  /**
   * Called instead of bindItem when the adapter receives a non-empty payload list; by default it
   * does nothing.
   */
  public void bindPayloads(ItemViewHolder holder, int position, List<Object> payloads) {}

  public void unbind(ItemViewHolder holder, int position) {
    bound = false;
  }

  public ItemAdapter<T> getAdapter() {
    return adapter;
  }

  public int getItemCount2() {
    ItemAdapter<T> adapter = getAdapter();
    return adapter.getItemCount();
  }

  public int getPosition() {
    // Linear search of the adapter's list, which returns -1 if this model is no longer in it; the
    // adapter must already be assigned.
    return getAdapter().getItems().indexOf(this);
  }

  /** Override this method if you need a stableId */
  public long getItemId() {
    return RecyclerView.NO_ID;
  }

  public int getViewType() {
    return viewType;
  }

  public boolean isViewType(int checkedViewTypeId) {
    // Recomputes with this model's own class hash, so it is true only when this model was built
    // with the given layout id.
    return viewType == computeViewType(checkedViewTypeId);
  }

  @SuppressWarnings("unchecked")
  public T setClickListener(final OnItemClickListener<T> listener) {
    this.clickListener = listener;
    return (T) this;
  }
}
