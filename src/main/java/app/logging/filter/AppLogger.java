/*
 * Caller-location hook for the app log: d(module, class, line) records the call site of the
 * log line that follows.
 */
package app.logging.filter;

public final class AppLogger {
    private static volatile String last;

    private AppLogger() {
    }

    public static void d(String module, String className, String line) {
        last = module + className + ":" + line;
    }
}
