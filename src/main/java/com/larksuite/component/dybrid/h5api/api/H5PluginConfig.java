/*
 * Declares a plugin class for the H5 container: its class name, the scope it lives in and the
 * events it listens to.
 */
package com.larksuite.component.dybrid.h5api.api;

import java.util.List;

public class H5PluginConfig {
    public enum Scope { SERVICE, SESSION, PAGE }

    private final String className;
    private final Scope scope;
    private final List<String> events;

    public H5PluginConfig(String className, Scope scope, List<String> events) {
        this.className = className;
        this.scope = scope;
        this.events = events;
    }

    public String getClassName() {
        return className;
    }

    public Scope getScope() {
        return scope;
    }

    public List<String> getEvents() {
        return events;
    }
}
