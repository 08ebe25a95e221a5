/*
 * A chat list item backed by a message view object.
 */
package messagevo;

public interface MessageItem<T> {
    String getId();
}
