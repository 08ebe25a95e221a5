/*
 * Stand-in for the sign-in host: holds the signed-in user's session and, on a switch, tells each
 * user-scoped repository to prepare for the incoming user before the switch takes effect.
 */
package com.ss.android.lark.passportc.api;

import com.ss.android.lark.passportc.convention.repository.BaseRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import user.PassportUser;

public final class Passport {
    private final List<BaseRepository> repositories = new CopyOnWriteArrayList<>();
    private volatile UserSession session;

    /** The signed-in user's session, or null while nobody is signed in. */
    public UserSession getSession() {
        return session;
    }

    public void register(BaseRepository repository) {
        repositories.add(repository);
    }

    public void switchTo(UserSession next) {
        PassportUser from = session == null ? null : new PassportUser(session);
        PassportUser to = next == null ? null : new PassportUser(next);
        for (BaseRepository repository : repositories) {
            repository.preparing(from, to);
        }
        session = next;
    }
}
