/*
 * Stands in for the web engine's H5 service base: the service-scope plugin chain and the event
 * dispatcher a service sends events through.
 */
package com.larksuite.component.dybrid.h5core.core;

import android.os.Bundle;

import api.H5PluginChain;
import dispatch.H5Dispatcher;

public abstract class BaseH5Service {
    protected H5Dispatcher dispatcher;
    private final H5PluginChain pluginChain = new H5PluginChain();

    public H5PluginChain getPluginChain() {
        return pluginChain;
    }

    public boolean sendEvent(String event, Bundle params) {
        return dispatcher != null && dispatcher.dispatch(pluginChain, event, params);
    }
}
