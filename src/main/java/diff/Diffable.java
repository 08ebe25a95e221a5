/*
 * An item a list diff compares: the same item, and the same content.
 */
package diff;

public interface Diffable<T> {
    boolean isItemSame(T other);

    boolean isContentSame(T other);
}
