/*
 * Broadcast hub of the mail module: objects register, and of(SomeListener.class) gives a proxy
 * that calls every registered object implementing that interface, in registration order.
 */
package com.ss.android.lark.mail.impl.core;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Broadcast goes by interface type: a watcher is called only if it implements the interface passed
 * to of, and any one object can be registered once.
 */
public final class Watchers {
    /**
     * A copy-on-write list, so register or unregister during a broadcast does not disturb the loop
     * in progress.
     */
    private static final List<Object> WATCHERS = new CopyOnWriteArrayList<>();

    private Watchers() {
    }

    public static void register(Object watcher) {
        // Null is ignored, and an object equal to one already present is not added twice.
        if (watcher != null && !WATCHERS.contains(watcher)) {
            WATCHERS.add(watcher);
        }
    }

    public static void unregister(Object watcher) {
        WATCHERS.remove(watcher);
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods on the proxy (toString, hashCode, equals) run on the watcher list
            // itself, so two proxies compare equal while they see the same list.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(WATCHERS, args);
            }
            List<Object> targets = new ArrayList<>(WATCHERS);
            for (Object target : targets) {
                if (type.isInstance(target)) {
                    // Return values are dropped, and an exception from one watcher ends the loop,
                    // so later watchers are not called.
                    method.invoke(target, args);
                }
            }
            // Always null, so the listener interfaces used here need void methods; a primitive
            // return type would make the proxy throw NullPointerException.
            return null;
        });
    }
}
