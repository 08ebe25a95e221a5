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

    /** The meeting config the user's settings hold; value() is the current one. */
    public static class ConfigLiveData {
        private final MeetingConfig config = new MeetingConfig();

        public MeetingConfig value() { return config; }
    }

    public static class MeetingConfig {
        private Integer largeMeetingShareNoticeThreshold;

        /** From how many participants a share asks for confirmation; null when not set. */
        public Integer getLargeMeetingShareNoticeThreshold() { return largeMeetingShareNoticeThreshold; }
        public void setLargeMeetingShareNoticeThreshold(Integer threshold) { this.largeMeetingShareNoticeThreshold = threshold; }
    }

    private final ConfigLiveData configLiveData = new ConfigLiveData();

    public ConfigLiveData getConfigLiveData() { return configLiveData; }
}
