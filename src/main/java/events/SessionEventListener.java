/*
 * Hears the named events a meeting session sends.
 */
package events;

public interface SessionEventListener {
    void onSessionEvent(int event, Object data);
}
