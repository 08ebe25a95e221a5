/*
 * One page of a chat's message list.
 */
package chatdata;

public class ChatMessagePage {
}
