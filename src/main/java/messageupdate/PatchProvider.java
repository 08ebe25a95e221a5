/*
 * Gives the patch for one listed value by key.
 */
package messageupdate;

public interface PatchProvider<K, V> {
}
