/*
 * Display style of a chat list; a new config takes over the settings of the one it replaces.
 */
package style;

public interface StyleConfig {
    void mergeFrom(StyleConfig previous);
}
