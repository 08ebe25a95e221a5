/*
 * One resource value a chat row asks for by key.
 */
package resource;

public class ResourceEntry {
    private final String key;
    private final String value;

    public ResourceEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
