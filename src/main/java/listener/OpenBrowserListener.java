/*
 * Opens a browser page for the H5 service with the processed page parameters.
 */
package listener;

import android.content.Context;
import android.os.Bundle;

public interface OpenBrowserListener {
    void openBrowser(Context context, Bundle params);
}
