/*
 * Static access point for chat services and the image loader, all taken from one ServiceProvider.
 * setProvider must be called before any getter, because each getter calls the stored provider
 * directly.
 */
package app.service;

import icon.CallbackImageLoader;

import chatservice.AvatarService;
import chatservice.ChatRoomService;
import chatservice.ChatSessionService;
import chatservice.ServiceProvider;

public class ServiceLocator {

  private static ServiceProvider provider;

  public static ChatSessionService getChatSessionService() {
    return provider.getChatSessionService();
  }

  public static AvatarService getAvatarService() {
    return provider.getChatterAvatarService();
  }

  public static ChatRoomService getChatRoomService() {
    return provider.getChatRoomService();
  }

  /**
   * Returns the provider's CallbackImageLoader.
   */
  public static CallbackImageLoader getChatStore() {
    return provider.getCallbackImageLoader();
  }

  public static void setProvider(ServiceProvider provider) {
    ServiceLocator.provider = provider;
  }
}
