/*
 * A row of a thread detail list.
 */
package listitem;

public interface MessageListItem {
}
