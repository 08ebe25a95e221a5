/*
 * Caller-location hook for coverage: remembers the module, class and line last recorded.
 */
package tracing;

public final class CoverageTracker {
    private static volatile String last;

    private CoverageTracker() {
    }

    public static void record(String module, String className, String line) {
        last = module + className + ":" + line;
    }
}
