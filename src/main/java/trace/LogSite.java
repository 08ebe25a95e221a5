/*
 * Coverage marker: counts how often each code site (module, class, line) was reached.
 */
package trace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LogSite {
    private static final Map<String, Integer> HITS = new ConcurrentHashMap<>();

    private LogSite() {
    }

    public static void mark(String module, String clazz, String line) {
        HITS.merge(module + clazz + ":" + line, 1, Integer::sum);
    }
}
