/*
 * Hook called before a guarded map or list is changed; this build watches nothing and lets every
 * change through.
 */
package collectionguard;

import java.util.List;
import java.util.Map;

public final class CollectionGuard {
    private CollectionGuard() {
    }

    public static void check(List<?> list, Map<?, ?> map) {
    }
}
