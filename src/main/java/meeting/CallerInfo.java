/*
 * Who rings the local user: the caller of a one-to-one call or the inviter of a group meeting,
 * and the local user's role in it.
 */
package meeting;

import com.ss.android.vc.net.service.VideoChatUser;
import com.ss.android.vc.net.service.VideoChatUserRole;

public class CallerInfo {
    private VideoChatUserRole currentUserRole = VideoChatUserRole.UNKNOWN;
    private VideoChatUser singleCallerUser;
    private VideoChatUser multiCaller;

    public VideoChatUserRole getCurrentUserRole() { return currentUserRole; }
    public void setCurrentUserRole(VideoChatUserRole role) { this.currentUserRole = role; }
    public VideoChatUser getSingleCallerUser() { return singleCallerUser; }
    public void setSingleCallerUser(VideoChatUser user) { this.singleCallerUser = user; }
    public VideoChatUser getMultiCaller() { return multiCaller; }
    public void setMultiCaller(VideoChatUser user) { this.multiCaller = user; }
}
