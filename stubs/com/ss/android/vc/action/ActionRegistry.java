/*
 * Stand-in for the SDK's action registration: keeps the objects registered to serve actions.
 */
package com.ss.android.vc.action;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionRegistry {
    private static final CopyOnWriteArrayList<Object> ACTIONS = new CopyOnWriteArrayList<>();

    private ActionRegistry() {
    }

    public static void register(Object target) { ACTIONS.addIfAbsent(target); }
    public static void unregister(Object target) { ACTIONS.remove(target); }
    public static boolean isRegistered(Object target) { return ACTIONS.contains(target); }
}
