/*
 * Binds one kind of list item to its holder: bind, recycle and long-click hooks, each a no-op
 * unless a subclass fills it in.
 */
package binder;

public abstract class ItemBinder<T, VH extends BinderHolder> {
    protected void onBind(VH holder, T item) {
    }

    public void onRecycled(VH holder) {
    }

    protected boolean onLongClick(VH holder, T item) {
        return false;
    }
}
