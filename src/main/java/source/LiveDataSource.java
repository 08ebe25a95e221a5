/*
 * Where a StateLiveData's value came from: it remembers the last value set and when.
 */
package source;

public class LiveDataSource<T> {
    private T last;
    private long updatedAt;

    public void onSet(T value) {
        last = value;
        updatedAt = System.currentTimeMillis();
    }

    public T getLast() {
        return last;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
