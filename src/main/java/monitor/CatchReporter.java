/*
 * Caller-location hook for caught exceptions: counts the reports and remembers the last site.
 */
package monitor;

import java.util.concurrent.atomic.AtomicLong;

public final class CatchReporter {
    private static final AtomicLong COUNT = new AtomicLong();
    private static volatile String last;

    private CatchReporter() {
    }

    public static void report(String module, String className, String line) {
        COUNT.incrementAndGet();
        last = module + className + ":" + line;
    }

    public static String last() {
        return last;
    }
}
