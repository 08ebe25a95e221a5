/*
 * Holds listeners of one type.
 */
package listener;

public interface ListenerHost<L> {
}
