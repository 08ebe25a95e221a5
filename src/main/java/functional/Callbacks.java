/*
 * Small callback shapes: Consumer takes one value.
 */
package functional;

public final class Callbacks {
    private Callbacks() {
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
