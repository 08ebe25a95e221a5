/*
 * Built-in service plugin: opens the session named in a session-created event and releases the
 * session named in a session-released event.
 */
package plugin;

import android.os.Bundle;

import api.H5ConfigKeys;
import api.H5Plugin;
import app.h5.bridge.H5ServiceImpl;

public class CoreServicePlugin implements H5Plugin {
    @Override
    public boolean handleEvent(String event, Bundle params) {
        if (params == null || params.getString("sessionId") == null) {
            return false;
        }
        if (H5ConfigKeys.Events.BUILTIN_EVENT_16.equals(event)) {
            return H5ServiceImpl.getInstance().getOrCreateSession(params.getString("sessionId")) != null;
        }
        return H5ConfigKeys.Events.BUILTIN_EVENT_17.equals(event)
                && H5ServiceImpl.getInstance().releaseSession(params.getString("sessionId"));
    }
}
