/*
 * Trace point hook for hooked framework calls: records where the last one ran.
 */
package hooktrace;

public final class HookTracer {
    private static volatile String last;

    private HookTracer() {
    }

    public static void trace(String modulePath, String className, String line) {
        last = modulePath + className + ":" + line;
    }
}
