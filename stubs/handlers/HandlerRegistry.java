/*
 * Stand-in for the SDK's push-listener registration: keeps the objects registered to hear pushes.
 */
package handlers;

import java.util.concurrent.CopyOnWriteArrayList;

public final class HandlerRegistry {
    private static final CopyOnWriteArrayList<Object> LISTENERS = new CopyOnWriteArrayList<>();

    private HandlerRegistry() {
    }

    public static void registerListener(Object listener) { LISTENERS.addIfAbsent(listener); }
    public static void unregisterListener(Object listener) { LISTENERS.remove(listener); }
    public static boolean isRegistered(Object listener) { return LISTENERS.contains(listener); }
}
