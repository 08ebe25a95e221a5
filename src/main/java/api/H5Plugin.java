/*
 * A plugin of the H5 container: it handles the events it subscribed to.
 */
package api;

import android.os.Bundle;

public interface H5Plugin {
    /** Returns true when the plugin handled the event. */
    boolean handleEvent(String event, Bundle params);
}
