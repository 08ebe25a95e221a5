/*
 * Trace point hook: records where the last traced method ran (module path, class, line).
 */
package tracing;

public final class MethodTracer {
    private static volatile String last;

    private MethodTracer() {
    }

    public static void trace(String modulePath, String className, String line) {
        last = modulePath + className + ":" + line;
    }

    public static String lastTrace() {
        return last;
    }
}
