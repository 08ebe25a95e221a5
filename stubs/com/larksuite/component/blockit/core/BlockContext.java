/*
 * Stands in for the block engine's block context: the launch params, host data, layout and extra
 * config, registered APIs, the log callback and the trace of one mounted block.
 */
package com.larksuite.component.blockit.core;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.lark.openplatform.base.container.api.entity.OPContainerBundle;
import com.ss.android.lark.opmonitor.trace.OPTrace;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BlockContext {
    public interface LogCallback {
        void log(int level, String log);
    }

    private final Bundle params;
    private final Context context;
    private final Map<String, OPContainerBundle.API_TYPE> apis = new HashMap<>();
    private final Map<String, Object> hostData = new HashMap<>();
    private final OPTrace trace = new OPTrace(UUID.randomUUID().toString());
    private LogCallback logCallback;
    private boolean enabled;
    private Object layoutConfig;
    private Object extraConfig;

    public BlockContext(Bundle params, Context context) {
        this.params = params;
        this.context = context;
    }

    public Bundle getParams() {
        return params;
    }

    public Context getContext() {
        return context;
    }

    public void registerApi(String name, OPContainerBundle.API_TYPE type) {
        apis.put(name, type);
    }

    public Map<String, OPContainerBundle.API_TYPE> getApis() {
        return apis;
    }

    public void setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    public void log(int level, String message) {
        if (logCallback != null) {
            logCallback.log(level, message);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void putHostData(String key, Object data) {
        hostData.put(key, data);
    }

    public Object getHostData(String key) {
        return hostData.get(key);
    }

    public void setLayoutConfig(Object layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public void setExtraConfig(Object extraConfig) {
        this.extraConfig = extraConfig;
    }

    public OPTrace getTrace() {
        return trace;
    }
}
