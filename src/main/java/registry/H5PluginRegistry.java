/*
 * The H5 plugin configurations and the event names plugins may listen to. createPlugin makes the
 * configured plugins of one scope (by class name) and joins them into one plugin; toJSHandlers
 * gives one JS handler per registered or configured event, answered by a page's plugin handler.
 */
package registry;

import android.os.Bundle;

import com.larksuite.component.dybrid.h5api.api.H5PluginConfig;
import com.ss.android.lark.openapi.move.JSHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import api.H5Plugin;
import api.H5PluginChain;
import api.H5PluginHandler;
import log.LogUtil;

public final class H5PluginRegistry {
    private static final H5PluginRegistry INSTANCE = new H5PluginRegistry();

    /**
     * This set is guarded by the instance lock. Insertion order decides the order of handlers, and
     * a name registered twice appears once.
     */
    private final Set<String> events = new LinkedHashSet<>();
    /**
     * This is a copy-on-write list, so the loops below read a snapshot even while configs are
     * being added.
     */
    private final List<H5PluginConfig> configs = new CopyOnWriteArrayList<>();

    private H5PluginRegistry() {
    }

    public static H5PluginRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void registerEvents(List<String> names) {
        events.addAll(names);
    }

    public void addPluginConfig(H5PluginConfig config) {
        configs.add(config);
    }

    /**
     * Returns null when no config of this scope yields a plugin, so callers must handle having no
     * plugin at all.
     */
    public H5Plugin createPlugin(H5PluginConfig.Scope scope, H5PluginChain chain) {
        List<H5Plugin> plugins = new ArrayList<>();
        for (H5PluginConfig config : configs) {
            if (config.getScope() != scope) {
                continue;
            }
            try {
                // The class needs a no-arg constructor. A missing class, an unusable constructor,
                // or a class that is not an H5Plugin is logged and skipped, and the other configs
                // still load.
                plugins.add((H5Plugin) Class.forName(config.getClassName()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                LogUtil.log("H5PluginRegistry", "cannot create plugin " + config.getClassName() + ": " + e);
            }
        }
        if (plugins.isEmpty()) {
            return null;
        }
        // The joined plugin asks its plugins in config order and stops at the first that returns
        // true. With plugins A, B and C, if A says false and B says true, C is never asked.
        return (event, params) -> {
            for (H5Plugin plugin : plugins) {
                if (plugin.handleEvent(event, params)) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Registered names come first, then the events of every config whatever its scope. Each name
     * gets one handler that passes that name to the page handler.
     */
    public Map<String, JSHandler<String>> toJSHandlers(H5PluginHandler handler) {
        Set<String> names;
        synchronized (this) {
            // The copy is taken under the lock, so a registerEvents call made meanwhile cannot
            // disturb the loop.
            names = new LinkedHashSet<>(events);
        }
        for (H5PluginConfig config : configs) {
            names.addAll(config.getEvents());
        }
        Map<String, JSHandler<String>> handlers = new LinkedHashMap<>();
        for (String event : names) {
            handlers.put(event, params -> handler.handle(event, params));
        }
        return handlers;
    }
}
