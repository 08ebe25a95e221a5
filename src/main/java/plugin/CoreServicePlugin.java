/*
 * Built-in service plugin: releases the session named in a session-released event.
 */
package plugin;

import android.os.Bundle;

import api.H5ConfigKeys;
import api.H5Plugin;
import app.h5.bridge.H5ServiceImpl;

public class CoreServicePlugin implements H5Plugin {
    @Override
    public boolean handleEvent(String event, Bundle params) {
        if (!H5ConfigKeys.Events.BUILTIN_EVENT_17.equals(event) || params == null) {
            return false;
        }
        return H5ServiceImpl.getInstance().releaseSession(params.getString("sessionId"));
    }
}
