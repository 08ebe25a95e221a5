/*
 * Hands out the remote-video policy of a meeting, one per session.
 */
package videopolicy;

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

import java.util.Map;
import java.util.WeakHashMap;

public final class RemoteVideoPolicyProvider {
    /**
     * Keyed weakly by session, not by facade, so facades that share a session share one policy,
     * and an entry can go once its session is unreachable.
     */
    private static final Map<Object, RemoteVideoPolicy> POLICIES = new WeakHashMap<>();

    private RemoteVideoPolicyProvider() {
    }

    /**
     * Synchronized, so concurrent first calls for one session make a single policy; null when the
     * facade or its session is missing.
     */
    public static synchronized RemoteVideoPolicy get(MeetingFacade facade) {
        if (facade == null || facade.getSession() == null) return null;
        RemoteVideoPolicy policy = POLICIES.get(facade.getSession());
        if (policy == null) {
            policy = new RemoteVideoPolicy();
            POLICIES.put(facade.getSession(), policy);
        }
        return policy;
    }
}
