/*
 * Unchecked cast used by the generated Hilt_ bases to reach their concrete subclass.
 */
package dagger.hilt.internal;

public final class UnsafeCasts {
    private UnsafeCasts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unsafeCast(Object obj) {
        return (T) obj;
    }
}
