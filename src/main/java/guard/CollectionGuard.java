/*
 * Hook called before a collection or map is changed; it counts the calls and changes nothing.
 */
package guard;

import java.util.concurrent.atomic.AtomicLong;

public final class CollectionGuard {
    private static final AtomicLong CHECKS = new AtomicLong();

    private CollectionGuard() {
    }

    public static void check(Object collection, Object map) {
        CHECKS.incrementAndGet();
    }

    public static void checkAccess(Object collection, Object map) {
        CHECKS.incrementAndGet();
    }

    public static void beforeAdd(Object collection, Object map) {
        CHECKS.incrementAndGet();
    }

    public static void beforePut(Object owner, Object map) {
        CHECKS.incrementAndGet();
    }
}
