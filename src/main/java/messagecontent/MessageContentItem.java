/*
 * A list item that carries one message's content.
 */
package messagecontent;

public interface MessageContentItem<C> {
}
