/*
 * A header row of a thread list.
 */
package layout;

public interface LayoutHolder {
}
