/*
 * Hears changes to the listed messages.
 */
package messagelistener;

public interface MessageListener {
}
