/*
 * The H5 container service: start-up, page opening, sessions and plugin configuration.
 */
package com.larksuite.component.dybrid.h5api;

import android.content.Context;
import android.webkit.WebView;

import com.larksuite.component.dybrid.h5api.api.H5PluginConfig;
import com.ss.android.lark.openapi.move.JSHandler;

import java.util.Map;

import api.H5InitConfig;
import api.H5PluginHandler;
import api.H5RequestContext;
import api.H5RequestParams;
import api.H5Session;
import listener.EventConfig;
import listener.OpenBrowserListener;

public interface H5Service {
    void init(Context context, H5InitConfig config);

    H5PluginHandler createHandler(H5RequestContext requestContext, H5RequestParams requestParams, WebView webView);

    void setOpenBrowserListener(OpenBrowserListener openBrowserListener);

    void setEventListener(EventConfig eventListener);

    boolean openPage(H5RequestContext requestContext, H5RequestParams params);

    H5Session getTopSession();

    void addPluginConfig(H5PluginConfig config);

    boolean exitService();

    Map<String, JSHandler<String>> h5PluginConfigToJSHandlers(H5PluginHandler handler);
}
