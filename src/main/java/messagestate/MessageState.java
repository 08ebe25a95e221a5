/*
 * Loading state of the message list.
 */
package messagestate;

public class MessageState {
}
