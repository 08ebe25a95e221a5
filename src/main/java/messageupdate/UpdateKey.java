/*
 * Names the listed value an update applies to.
 */
package messageupdate;

public interface UpdateKey<K> {
}
