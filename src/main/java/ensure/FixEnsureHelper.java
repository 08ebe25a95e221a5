/*
 * Records the code location of an unexpected state before it is logged (through AppLogger).
 */
package ensure;

import app.logging.filter.AppLogger;

public final class FixEnsureHelper {
    private FixEnsureHelper() {
    }

    public static void report(String modulePath, String className, String line) {
        AppLogger.recordCaller(modulePath, className, line);
    }
}
