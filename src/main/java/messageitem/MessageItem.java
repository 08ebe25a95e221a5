/*
 * One item of the chat message list, carrying its data.
 */
package messageitem;

public interface MessageItem<T> {
    T getData();
}
