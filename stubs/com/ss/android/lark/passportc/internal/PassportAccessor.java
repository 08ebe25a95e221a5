/*
 * Stand-in for the sign-in host's per-user containers: loaderFor(session) gives that user's
 * loader, which makes each registered service once for the user, passing the session to a
 * constructor that takes one.
 */
package com.ss.android.lark.passportc.internal;

import com.ss.android.lark.ClaymoreHelper_379189486;
import com.ss.android.lark.passportc.api.UserSession;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import loader.ComponentLoader;

public final class PassportAccessor {
    private final Map<String, Set<String>> table = ClaymoreHelper_379189486.getInterfaceImplsMap();
    private final Map<String, UserLoader> loaders = new ConcurrentHashMap<>();

    public ComponentLoader.Loader loaderFor(UserSession session) {
        return loaders.computeIfAbsent(session.getUserId(), id -> new UserLoader(session));
    }

    private final class UserLoader implements ComponentLoader.Loader {
        private final UserSession session;
        private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

        UserLoader(UserSession session) {
            this.session = session;
        }

        @Override
        public <T> T load(Class<T> service) {
            return service.cast(instances.computeIfAbsent(service, this::create));
        }

        private Object create(Class<?> service) {
            Set<String> names = table.get(service.getName());
            if (names == null || names.isEmpty()) {
                throw new IllegalStateException("no implementation registered for " + service.getName());
            }
            try {
                Class<?> type = Class.forName(names.iterator().next());
                for (Constructor<?> c : type.getConstructors()) {
                    if (c.getParameterCount() == 1 && c.getParameterTypes()[0] == UserSession.class) {
                        return c.newInstance(session);
                    }
                }
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + service.getName(), e);
            }
        }
    }
}
