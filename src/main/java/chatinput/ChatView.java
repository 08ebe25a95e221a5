/*
 * The input bar at the bottom of a thread screen.
 */
package chatinput;

public interface ChatView {
}
