/*
 * Finds the implementation of a service interface through the registry table of
 * ClaymoreHelper_379189486: the first named class that exists, real ones before Mock and Noop
 * ones, made once with its no-argument constructor (or taken from its static getInstance()) and
 * kept; a service that start-up makes with what it needs is registered as made.
 */
package com.bytedance.i18n.claymore;

import com.ss.android.lark.ClaymoreHelper_379189486;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ClaymoreServiceLoader {
    private static volatile Map<String, Set<String>> table;
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    private static final Map<String, Object> INSTANCES_BY_NAME = new ConcurrentHashMap<>();
    private static final Object MISSING = new Object();

    private ClaymoreServiceLoader() {
    }

    /** Reads the registry table; called once at start-up, and on first use otherwise. */
    public static void init() {
        if (table == null) {
            table = ClaymoreHelper_379189486.getInterfaceImplsMap();
        }
    }

    /** Keeps the instance start-up made, so lookups of the service answer it. */
    public static <T> void register(Class<T> service, T impl) {
        INSTANCES.put(service, impl);
    }

    public static <T> T loadFirst(Class<T> service) {
        T impl = loadFirstOrNull(service);
        if (impl == null) {
            throw new IllegalStateException("no implementation registered for " + service.getName());
        }
        return impl;
    }

    public static <T> T loadFirstOrNull(Class<T> service) {
        Object cached = INSTANCES.get(service);
        if (cached != null) {
            return service.cast(cached);
        }
        for (String name : candidates(service)) {
            T impl = create(service, name);
            if (impl != null) {
                Object previous = INSTANCES.putIfAbsent(service, impl);
                return service.cast(previous != null ? previous : impl);
            }
        }
        return null;
    }

    /** Every registered implementation that exists, each made once and kept, in candidate order. */
    public static <T> List<T> loadAll(Class<T> service) {
        List<T> all = new ArrayList<>();
        Object registered = INSTANCES.get(service);
        for (String name : candidates(service)) {
            Object impl = registered != null && registered.getClass().getName().equals(name)
                    ? registered
                    : INSTANCES_BY_NAME.computeIfAbsent(name, n -> {
                T made = create(service, n);
                return made != null ? made : MISSING;
            });
            if (impl != MISSING) {
                all.add(service.cast(impl));
            }
        }
        if (registered != null && !all.contains(registered)) {
            all.add(0, service.cast(registered));
        }
        return all;
    }

    private static List<String> candidates(Class<?> service) {
        init();
        Set<String> names = table.get(service.getName());
        List<String> real = new ArrayList<>();
        List<String> fallback = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                String simple = name.substring(name.lastIndexOf('.') + 1);
                (simple.contains("Mock") || simple.contains("Noop") ? fallback : real).add(name);
            }
        }
        real.sort(null);
        fallback.sort(null);
        real.addAll(fallback);
        return real;
    }

    private static <T> T create(Class<T> service, String name) {
        try {
            Class<?> type = Class.forName(name);
            if (!service.isAssignableFrom(type)) {
                return null;
            }
            try {
                return service.cast(type.getDeclaredConstructor().newInstance());
            } catch (IllegalAccessException e) {
                // A singleton with a private constructor hands out its instance instead.
                return service.cast(type.getMethod("getInstance").invoke(null));
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
