/*
 * Creates one of the chat screen's fragments.
 */
package chat;

public interface ChatFragmentCreator {
}
