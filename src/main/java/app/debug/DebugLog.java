/*
 * Static print entry point that takes a single message string.
 */
package app.debug;

public class DebugLog {

    public static void print(String message) {
    }
}
