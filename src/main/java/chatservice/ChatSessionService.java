/*
 * Gives the chat sessions of the signed-in user.
 */
package chatservice;

public interface ChatSessionService {
}
