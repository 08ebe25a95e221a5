/*
 * Content of a message as its view object shows it.
 */
package messagecontent;

public interface MessageContent<T> {
}
