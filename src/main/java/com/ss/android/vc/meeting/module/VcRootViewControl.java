/*
 * The meeting screen's view-side registry: finds a view control, presenter or component by its
 * class, and with create=true builds a missing one from a (root control, root view control)
 * constructor or a no-argument one.
 */
package com.ss.android.vc.meeting.module;

import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most one object per class key and resolves a lookup in a fixed order. It tries the
 * exact key first. It then tries the first stored object, in insertion order, that is an instance
 * of the asked class. Only when create is true does it build one by reflection and store it under
 * the asked class. Every overload named after a view control, control, component, presenter or
 * view funnels into the synchronized getViewControl(Class, Boolean).
 */
public class VcRootViewControl {
    private final ViewGroup container;
    private final MeetingRootControl rootControl;
    /**
     * LinkedHashMap keeps registration order, which decides which object wins the instance scan
     * when several stored objects fit the asked class.
     */
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();

    public VcRootViewControl(ViewGroup container, MeetingRootControl rootControl) {
        this.container = container;
        this.rootControl = rootControl;
    }

    public ViewGroup getContainer() { return container; }
    public MeetingRootControl getRootControl() { return rootControl; }

    /**
     * A second register with the same key replaces the earlier object.
     */
    public <T> void register(Class<T> cls, T part) {
        parts.put(cls, part);
    }

    public synchronized <T> T getViewControl(Class<T> cls, Boolean create) {
        Object part = parts.get(cls);
        if (part == null) {
            // A match found by this scan is returned without being stored under the asked key, so
            // the scan runs again on each later call.
            for (Object o : parts.values()) {
                if (cls.isInstance(o)) return cls.cast(o);
            }
        }
        // Boolean.TRUE.equals treats a null create like false, so nothing is built.
        if (part == null && Boolean.TRUE.equals(create)) {
            part = build(cls);
            if (part != null) parts.put(cls, part);
        }
        return cls.cast(part);
    }

    /**
     * getConstructor sees only public constructors. Any reflective failure, including a
     * constructor that throws, falls through to the no-argument try. A second failure yields null,
     * which getViewControl returns without storing.
     */
    private Object build(Class<?> cls) {
        try {
            return cls.getConstructor(MeetingRootControl.class, VcRootViewControl.class).newInstance(rootControl, this);
        } catch (ReflectiveOperationException e) {
            try {
                return cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e2) {
                return null;
            }
        }
    }

    public <T> T getViewControl(Class<T> cls) { return getViewControl(cls, false); }
    public <T> T findViewControl(Class<T> cls, Boolean create) { return getViewControl(cls, create); }
    public <T> T findViewControl(Class<T> cls) { return getViewControl(cls, false); }
    public <T> T findControl(Class<T> cls, Boolean create) { return getViewControl(cls, create); }
    public <T> T findControl(Class<T> cls) { return getViewControl(cls, false); }
    public <T> T findComponent(Class<T> cls, Boolean create) { return getViewControl(cls, create); }
    public <T> T findComponent(Class<T> cls) { return getViewControl(cls, false); }
    public <T> T getComponent(Class<T> cls, Boolean create) { return getViewControl(cls, create); }
    public <T> T getComponent(Class<T> cls) { return getViewControl(cls, false); }
    public <T> T findPresenter(Class<T> cls, Boolean create) { return getViewControl(cls, create); }
    public <T> T findPresenter(Class<T> cls) { return getViewControl(cls, false); }
    /**
     * The only one-argument overload that builds a missing object.
     */
    public <T> T getOrCreateView(Class<T> cls) { return getViewControl(cls, true); }
    public <T> T getOrCreateView(Class<T> cls, Boolean create) { return getViewControl(cls, create); }
}
