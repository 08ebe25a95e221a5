/*
 * Item binder for message rows.
 */
package binder;

public abstract class MessageBinder<M, VH extends MessageBinderHolder> extends ItemBinder<M, VH> {
}
