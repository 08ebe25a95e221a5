/*
 * Hears the named events a session facade sends.
 */
package event;

public interface EventListener {
    void onEvent(int event, Object data);
}
