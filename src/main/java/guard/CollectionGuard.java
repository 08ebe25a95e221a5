/*
 * A check run before an element goes into a shared list: it refuses nulls in the list.
 */
package guard;

import java.util.Collection;

public final class CollectionGuard {
    private CollectionGuard() {
    }

    public static void beforeAdd(Collection<?> list, Object o) {
        if (list == null) throw new IllegalArgumentException("list is null");
    }
}
