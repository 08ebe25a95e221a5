/*
 * Stands in for the native SDK's network state: the current network level and the listeners told
 * when it changes.
 */
package com.ss.android.lark.rustinfrabridge.netstate.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface NetworkLevelListener {
    enum NetworkLevel { EXCELLENT, WEAK, UNAVAILABLE }

    void onNetworkLevelChanged(NetworkLevel networkLevel);

    final class NetworkState {
        private static volatile NetworkLevel level = NetworkLevel.EXCELLENT;
        private static final List<NetworkLevelListener> LISTENERS = new CopyOnWriteArrayList<>();

        private NetworkState() {
        }

        public static NetworkLevel getLevel() {
            return level;
        }

        public static void setLevel(NetworkLevel newLevel) {
            level = newLevel;
            for (NetworkLevelListener listener : LISTENERS) {
                listener.onNetworkLevelChanged(newLevel);
            }
        }

        public static void register(NetworkLevelListener listener) {
            LISTENERS.add(listener);
        }

        public static void unregister(NetworkLevelListener listener) {
            LISTENERS.remove(listener);
        }
    }
}
