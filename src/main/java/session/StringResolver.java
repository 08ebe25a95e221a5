/*
 * Resolves the captions a meeting shows, by key, from the strings it was given.
 */
package session;

import java.util.HashMap;
import java.util.Map;

public class StringResolver {
    private final Map<String, String> captions = new HashMap<>();

    public void put(String key, String caption) { captions.put(key, caption); }
    public String resolve(String key) { return captions.containsKey(key) ? captions.get(key) : key; }
}
