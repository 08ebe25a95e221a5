/*
 * Built-in service plugin: closes every session on a service-exit event.
 */
package plugin;

import android.os.Bundle;

import api.H5ConfigKeys;
import api.H5Plugin;
import app.h5.bridge.H5ServiceImpl;

public class BaseServicePlugin implements H5Plugin {
    @Override
    public boolean handleEvent(String event, Bundle params) {
        return H5ConfigKeys.Events.BUILTIN_EVENT_18.equals(event) && H5ServiceImpl.getInstance().exitService();
    }
}
