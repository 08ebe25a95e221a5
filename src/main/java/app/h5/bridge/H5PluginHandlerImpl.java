/*
 * Handles the JS calls of one page: each call goes as an event, with the keys of its JSON params and
 * the page url, through the H5 service's plugin chain; the answer says whether a plugin handled it.
 */
package app.h5.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import api.H5PluginHandler;
import log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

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
        putKeys(event, params);
        event.putString("url", pageParams == null ? null : pageParams.getString("url"));
        return String.valueOf(H5ServiceImpl.getInstance().sendEvent(method, event));
    }

    /** Puts each key of the page's JSON params into the event: booleans and numbers as such, the rest as text. */
    private static void putKeys(Bundle event, String params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Boolean) {
                    event.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    event.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    event.putLong(key, (Long) value);
                } else if (value instanceof Number) {
                    event.putDouble(key, ((Number) value).doubleValue());
                } else if (value != JSONObject.NULL) {
                    event.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            LogUtil.log("H5PluginHandlerImpl", "params are not a JSON object: " + params);
        }
    }
}
