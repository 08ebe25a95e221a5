/*
 * Holds the current user's instance of a service and lets it be replaced on a user switch.
 * proxy() gives one stable object of the service type that forwards every call to the instance
 * held at the time of the call.
 */
package com.ss.android.lark.passportc.convention;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class InstanceHolder<T> {
    private final Class<T> type;
    private volatile T instance;

    public InstanceHolder(T instance, Class<T> type) {
        this.instance = instance;
        this.type = type;
    }

    public T get() {
        return instance;
    }

    public void set(T instance) {
        this.instance = instance;
    }

    public T proxy() {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            try {
                return method.invoke(instance, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
