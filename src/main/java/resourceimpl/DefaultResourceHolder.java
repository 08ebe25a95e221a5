/*
 * Resources given by key: values put for a key, or else the default asked with.
 */
package resourceimpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import resource.ResourceEntry;
import resource.ResourceHolder;

public class DefaultResourceHolder implements ResourceHolder {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public ResourceEntry getResource(String key, String defVal) {
        String value = values.get(key);
        return new ResourceEntry(key, value != null ? value : defVal);
    }
}
