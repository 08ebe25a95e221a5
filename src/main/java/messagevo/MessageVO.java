/*
 * A message as its row shows it, with its content.
 */
package messagevo;

public interface MessageVO<C> {
}
