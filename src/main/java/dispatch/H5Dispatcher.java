/*
 * Sends an H5 event through a plugin chain and logs when no plugin handled it.
 */
package dispatch;

import android.os.Bundle;

import api.H5PluginChain;
import log.LogUtil;

public class H5Dispatcher {
    public boolean dispatch(H5PluginChain chain, String event, Bundle params) {
        boolean handled = chain.dispatch(event, params);
        if (!handled) {
            LogUtil.log("H5Dispatcher", "unhandled event " + event);
        }
        return handled;
    }
}
