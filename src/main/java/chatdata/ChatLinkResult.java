/*
 * Messages and docs found among the links shared in a chat.
 */
package chatdata;

public class ChatLinkResult {
}
