/*
 * Handles the JS calls of one H5 page by name.
 */
package api;

public interface H5PluginHandler {
    String handle(String method, String params);
}
