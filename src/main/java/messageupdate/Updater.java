/*
 * Changes one listed value.
 */
package messageupdate;

public interface Updater<T> {
}
