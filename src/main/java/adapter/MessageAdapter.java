/*
 * Adapter of a thread's message list.
 */
package adapter;

public interface MessageAdapter {
}
