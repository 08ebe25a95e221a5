/*
 * State checks of the generated Hilt_ bases.
 */
package dagger.hilt.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
