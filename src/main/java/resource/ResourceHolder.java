/*
 * Resources a chat host gives its rows by key, with a default value.
 */
package resource;

public interface ResourceHolder {
    ResourceEntry getResource(String key, String defVal);
}
