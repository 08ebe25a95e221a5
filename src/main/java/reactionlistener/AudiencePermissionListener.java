/*
 * Hears when webinar attendees may or may not send reactions.
 */
package reactionlistener;

public interface AudiencePermissionListener {
    void onPermissionChanged(boolean allowed);
}
