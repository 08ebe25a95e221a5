/*
 * Gives the chat rooms of the signed-in user.
 */
package chatservice;

public interface ChatRoomService {
}
