/*
 * Content of one chat message row, typed by the data it carries.
 */
package content;

public abstract class MessageContent<T> {
}
