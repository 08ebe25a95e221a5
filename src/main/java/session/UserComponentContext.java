/*
 * The user a meeting session belongs to.
 */
package session;

public class UserComponentContext {
    private final String userId;

    public UserComponentContext(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    private final FrameworkManager frameworkManager = new FrameworkManager();
    private final UserSdk userSdk = new UserSdk();

    /** The user is the one signed in in the foreground. */
    public boolean isOnline() {
        return userId != null && userId.equals(com.ss.android.lark.passportc.api.Passport.getInstance().getUserId());
    }

    /** The user is online in the foreground or was brought online in the background. */
    public boolean isAvailable() {
        return com.ss.android.lark.passportc.api.Passport.getInstance().isActive(userId);
    }

    public FrameworkManager getFrameworkManager() { return frameworkManager; }
    public UserSdk getUserSdk() { return userSdk; }

    /** This user's meeting framework: reset clears it for a new start, stop shuts it down. */
    public static class FrameworkManager {
        private boolean stopped;
        private int resets;

        public void reset() { resets++; stopped = false; }
        public void stop() { stopped = true; }
        public boolean isStopped() { return stopped; }
    }

    /** This user's meeting SDK session, initialised while the user's meetings may run. */
    public static class UserSdk {
        private boolean initialized = true;

        public void init() { initialized = true; }
        public void unInit() { initialized = false; }
        public boolean isInitialized() { return initialized; }
    }
}
