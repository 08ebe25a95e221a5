/*
 * A pull-style stream of changes: the changes since the last poll, in order.
 */
package com.ss.android.lark.chatbase;

import java.util.ArrayList;
import java.util.List;

public class DataStream<T> {
    private final List<T> pending = new ArrayList<>();

    public synchronized void emit(T change) {
        pending.add(change);
    }

    public synchronized List<T> poll() {
        List<T> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }
}
