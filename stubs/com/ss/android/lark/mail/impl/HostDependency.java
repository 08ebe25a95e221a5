/*
 * Stands in for the host app's side of the mail module: whether the build is debuggable, the server
 * environment and brand the host was set to, and the user agent and set-up of the mail web views.
 */
package com.ss.android.lark.mail.impl;

import android.webkit.WebView;

import com.larksuite.framework.utils.DevEnvUtil;
import com.ss.android.lark.utils.LarkContext;

public class HostDependency {
    private volatile int env = 1;
    private volatile boolean larkEnv = true;

    public boolean isDebug() {
        return DevEnvUtil.isDebugMode(LarkContext.getApplication());
    }

    public String getUA() {
        return "Lark Mail/1.0 (Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    /** 1, 2: release environments; 3, 4: staging. */
    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    /** True for the overseas brand's servers. */
    public boolean isLarkEnv() {
        return larkEnv;
    }

    public void setLarkEnv(boolean larkEnv) {
        this.larkEnv = larkEnv;
    }

    /** Sets up a WebView the mail module creates, named for diagnostics. */
    public void onCreateWebView(WebView webView, String name) {
        webView.setTag(name);
        webView.getSettings().setDomStorageEnabled(true);
    }
}
