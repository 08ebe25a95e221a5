/*
 * A signed-in user as user switches name them: the user's session.
 */
package user;

import com.ss.android.lark.passportc.api.UserSession;

public final class PassportUser {
    private final UserSession session;

    public PassportUser(UserSession session) {
        this.session = session;
    }

    public UserSession getSession() {
        return session;
    }
}
