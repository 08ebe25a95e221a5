/*
 * Listens to H5 container events.
 */
package listener;

public interface EventConfig {
    void onEvent(String event, String params);
}
