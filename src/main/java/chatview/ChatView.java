/*
 * The scroll provider of the message list.
 */
package chatview;

public interface ChatView {
}
