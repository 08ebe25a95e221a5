/*
 * An action on a thread detail row.
 */
package messageitem;

public interface MessageItemAction {
}
