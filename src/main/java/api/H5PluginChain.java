/*
 * The ordered plugins of one H5 scope; an event goes to each in turn until one handles it.
 */
package api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5PluginChain {
    private final List<H5Plugin> plugins = new CopyOnWriteArrayList<>();

    public void addPlugin(H5Plugin plugin) {
        plugins.add(plugin);
    }

    public List<H5Plugin> getPlugins() {
        return plugins;
    }

    public boolean dispatch(String event, Bundle params) {
        for (H5Plugin plugin : plugins) {
            if (plugin.handleEvent(event, params)) {
                return true;
            }
        }
        return false;
    }
}
