/*
 * Records the code location of the next log line (through AppLogger).
 */
package codetrace;

import app.logging.filter.AppLogger;

public final class CodeTrace {
    private CodeTrace() {
    }

    public static void record(String modulePath, String className, String line) {
        AppLogger.recordCaller(modulePath, className, line);
    }
}
