/*
 * What the workplace reads from the app: feature gating, the host service (network level from the
 * native SDK, telling the tab host the content is drawn) and the launch tracker.
 */
package workplaceenv;

import com.ss.android.lark.featuregating.FeatureGatingModule;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.rustinfrabridge.netstate.api.NetworkLevelListener;

public final class WorkplaceEnv {
    private static final WorkplaceEnv INSTANCE = new WorkplaceEnv();

    private final HostService hostService = new HostService();
    private final LaunchTracker launchTracker = new LaunchTracker();

    private WorkplaceEnv() {
    }

    public static WorkplaceEnv getInstance() {
        return INSTANCE;
    }

    public FeatureGatingModule.FeatureGatingService getFeatureGating() {
        return FeatureGatingModule.getFeatureGatingService();
    }

    public HostService getHostService() {
        return hostService;
    }

    public LaunchTracker getLaunchTracker() {
        return launchTracker;
    }

    public static final class HostService {
        public NetworkLevelListener.NetworkLevel getCurNetWorkLevel() {
            return NetworkLevelListener.NetworkState.getLevel();
        }

        public void registerNetworkLevelListener(NetworkLevelListener listener) {
            if (listener != null) {
                NetworkLevelListener.NetworkState.register(listener);
            }
        }

        public void unregisterNetworkLevelListener(NetworkLevelListener listener) {
            NetworkLevelListener.NetworkState.unregister(listener);
        }

        /** Nothing in the app waits for the main tab's first draw, so the notice is only logged. */
        public void notifyMainTabFragmentContentDraw() {
            Log.i("WorkplaceLaunch", "main tab content drawn");
        }
    }

    public static final class LaunchTracker {
        private long pageStart = -1;

        public void onPageStart() {
            pageStart = System.currentTimeMillis();
        }

        public void onPageError() {
            Log.w("WorkplaceLaunch", "page error after " + (System.currentTimeMillis() - pageStart) + " ms");
        }
    }
}
