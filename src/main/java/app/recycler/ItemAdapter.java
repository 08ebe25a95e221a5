/*
 * Adapter that keeps an ordered list of item models and hands each RecyclerView callback to the
 * model at that position. View types come from the models, holders are inflated through
 * ItemModel's static layout table, and binding, payload binding and recycling call back into the
 * model. Asking for an item's view type is also what links that item to this adapter.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemAdapter<Item extends ItemModel<Item>> extends RecyclerView.Adapter<ItemViewHolder> {

  public ItemAdapter() {
    this(false);
  }

  public ItemAdapter(boolean hasStableIds) {
    super();
    // Must run before an observer is registered, as RecyclerView requires; when stable ids are
    // used, item models override getItemId.
    setHasStableIds(hasStableIds);
  }

  private List<Item> items = new ArrayList<>();
  private RecyclerView recyclerView;

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return ItemModel.createViewHolder(parent, viewType);
  }

  @Override
  public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    // Final, so every full bind goes through ItemModel.bind and its listener reset.
    items.get(position).bind(holder, position);
  }

  @Override
  public void onViewRecycled(@NonNull ItemViewHolder holder) {
    super.onViewRecycled(holder);
    // Can be NO_POSITION (-1) after the item was removed, which the range check skips.
    int position = holder.getAdapterPosition();
    if (position >= 0 && position < items.size()) {
      items.get(position).unbind(holder, position);
    }
  }

  public Item removeItem(int position, boolean notify) {
    // Throws IndexOutOfBoundsException for an invalid position, before any notification is sent.
    Item item = items.remove(position);
    if (notify) {
      notifyItemRemoved(position);
    }
    return item;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return items.get(position).getItemId();
  }

  @Override
  public final int getItemViewType(int position) {
    Item item = items.get(position);
    // Links the model to this adapter, which getPosition and getAdapter need afterwards.
    item.adapter = this;
    return item.getViewType();
  }

  @Override
  public void onBindViewHolder(
      @NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      // An empty payload list means a full rebind, and the superclass routes that to the
      // two-argument onBindViewHolder.
      super.onBindViewHolder(holder, position, payloads);
    } else {
      items.get(position).bindPayloads(holder, position, payloads);
    }
  }

  public List<Item> getItems() {
    // A read-only view over the live list, so it reflects later adds and removes.
    return Collections.unmodifiableList(items);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  public void setItems(List<Item> items) {
    // Keeps the caller's list itself and sends no change notification.
    this.items = items;
  }

  public void addItem(Item item, boolean notify) {
    items.add(item);
    if (notify) {
      // The new item is always appended, so the inserted position is the last index.
      notifyItemInserted(items.size() - 1);
    }
  }
}
