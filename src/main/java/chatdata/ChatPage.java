/*
 * One page of chats.
 */
package chatdata;

public class ChatPage {
}
