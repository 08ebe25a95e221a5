/*
 * Supplies the chat services and the image loader ServiceLocator hands out.
 */
package chatservice;

import icon.CallbackImageLoader;

public interface ServiceProvider {
    ChatSessionService getChatSessionService();

    AvatarService getChatterAvatarService();

    ChatRoomService getChatRoomService();

    CallbackImageLoader getCallbackImageLoader();
}
