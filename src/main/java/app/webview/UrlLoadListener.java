/*
 * Callback that lets a WebView host decide whether a URL load is overridden.
 */
package app.webview;

import android.webkit.WebView;

public interface UrlLoadListener {
    boolean shouldOverrideUrl(WebView webView, String url, String extra);
}
