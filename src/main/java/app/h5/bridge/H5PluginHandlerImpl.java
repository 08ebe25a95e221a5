/*
 * Handles the JS calls of one page: each call goes as an event, with its params and the page url,
 * through the H5 service's plugin chain; the answer says whether a plugin handled it.
 */
package app.h5.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import api.H5PluginHandler;

public class H5PluginHandlerImpl implements H5PluginHandler {
    private final Activity activity;
    private final Bundle pageParams;
    private final WebView webView;

    public H5PluginHandlerImpl(Activity activity, Bundle pageParams, WebView webView) {
        this.activity = activity;
        this.pageParams = pageParams;
        this.webView = webView;
    }

    @Override
    public String handle(String method, String params) {
        Bundle event = new Bundle();
        event.putString("params", params);
        event.putString("url", pageParams == null ? null : pageParams.getString("url"));
        return String.valueOf(H5ServiceImpl.getInstance().sendEvent(method, event));
    }
}
