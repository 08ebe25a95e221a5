/*
 * Loads chatter avatars.
 */
package chatservice;

public interface AvatarService {
}
