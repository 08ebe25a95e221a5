/*
 * Caller-location hook: remembers the module, class and line of the last log call site.
 */
package logtrace;

public final class LogLocation {
    private static volatile String last;

    private LogLocation() {
    }

    public static void record(String module, String className, String line) {
        last = module + className + ":" + line;
    }

    public static String last() {
        return last;
    }
}
