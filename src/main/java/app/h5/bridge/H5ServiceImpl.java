/*
 * Holds the single H5 container service. init sets up the environment and registers the event
 * names that plugins may listen to. openPage works only after setOpenBrowserListener; it wires the
 * built-in service plugins into the plugin chain on its first successful call and forwards
 * page-open requests to the browser listener. Open sessions live in a stack guarded by its own
 * monitor, so the most recently added session is the top one, and each stored session points back
 * at this service until it is released.
 */
package app.h5.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import api.H5ConfigKeys;
import api.H5InitConfig;
import api.H5PluginChain;
import api.H5PluginHandler;
import api.H5RequestContext;
import api.H5RequestParams;
import api.H5Session;

import com.larksuite.component.dybrid.h5api.api.H5PluginConfig;
import com.larksuite.component.dybrid.h5core.core.BaseH5Service;
import com.ss.android.lark.openapi.move.JSHandler;

import listener.EventConfig;
import listener.OpenBrowserListener;
import log.LogUtil;
import registry.H5PluginRegistry;
import param.ParamProcessor;
import service.H5ServiceApi;
import dispatch.H5Dispatcher;
import plugin.CoreServicePlugin;
import plugin.BaseServicePlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * H5容器核心内核实现类
 *
 */
public class H5ServiceImpl extends BaseH5Service implements H5ServiceApi {
    private final Stack<H5Session> sessions;
    private OpenBrowserListener openBrowserListener;
    private static volatile H5ServiceImpl instance;
    /**
     * Set once the built-in plugins are registered, so that openPage adds them to the chain only
     * on its first call with a listener present.
     */
    private boolean initialized;

    /**
     * Adds the core plugin and then the base plugin, followed by a service-scope plugin that the
     * registry builds for this chain; that last step is skipped when the registry returns null.
     */
    private void registerBuiltinPlugins() {
        H5PluginChain chain = getPluginChain();
        chain.addPlugin(new CoreServicePlugin());
        chain.addPlugin(new BaseServicePlugin());
        api.H5Plugin handler = H5PluginRegistry.getInstance().createPlugin(H5PluginConfig.Scope.SERVICE, chain);
        if (handler != null) {
            chain.addPlugin(handler);
        }
    }

    private H5ServiceImpl() {
        this.dispatcher = new H5Dispatcher();
        this.sessions = new Stack<>();
    }

    /**
     * Lazily creates the one instance, checking again inside the class lock so that two threads
     * racing here still build only one.
     */
    public static H5ServiceImpl getInstance() {
        if (null == instance) {
            synchronized (H5ServiceImpl.class) {
                if (null == instance) {
                    instance = new H5ServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context, H5InitConfig config) {
        com.larksuite.component.dybrid.h5core.env.H5Environment.init(context, config);
        // The eighteen built-in event names plus the extra h5ExtEvent name are handed to the
        // registry in one list.
        List<String> pluginEvents = new ArrayList<>();
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_1);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_2);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_3);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_4);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_5);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_6);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_7);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_8);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_9);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_10);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_11);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_12);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_13);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_14);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_15);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_16);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_17);
        pluginEvents.add(H5ConfigKeys.Events.BUILTIN_EVENT_18);
        pluginEvents.add("h5ExtEvent");
        H5PluginRegistry.getInstance().registerEvents(pluginEvents);
    }

    @Override
    public H5PluginHandler createHandler(H5RequestContext requestContext, H5RequestParams requestParams, WebView webView) {
        // The request context must hold an Activity, since it is cast before the handler is built.
        return new H5PluginHandlerImpl((Activity) requestContext.getContext(), requestParams.getParams(), webView);
    }

    @Override
    public void setOpenBrowserListener(OpenBrowserListener openBrowserListener) {
        this.openBrowserListener = openBrowserListener;
    }

    @Override
    public void setEventListener(EventConfig eventListener) {
    }

    public void openBrowser(Context context, Bundle params) {
        if (null != openBrowserListener) {
            openBrowserListener.openBrowser(context, params);
        }
    }

    @Override
    public boolean openPage(H5RequestContext requestContext, H5RequestParams params) {
        if (null != openBrowserListener) {
            // Plugin registration waits until a page is actually opened with a listener. Without a
            // listener the method returns false and nothing is registered.
            if (!initialized) {
                registerBuiltinPlugins();
                initialized = true;
            }

            Bundle data = params.getParams();
            com.larksuite.component.dybrid.h5core.env.H5Environment.prepareParams(data);

            ParamProcessor processor = ParamProcessor.getInstance();
            // Parameters are first prepared by the environment and then run through the shared
            // processor. The processed Bundle, not the original, is the one logged and passed to
            // the listener.
            data = processor.process(data, true);
            LogUtil.log("LKH5ServiceImpl", "params:" + data.toString());
            openBrowserListener.openBrowser(requestContext.getContext(), data);
            return true;
        }
        return false;
    }

    @Override
    public H5Session getTopSession() {
        synchronized (sessions) {
            return sessions.isEmpty() ? null : sessions.peek();
        }
    }

    public boolean addSession(H5Session session) {
        if (null == session) {
            return false;
        }

        // Duplicates are judged by equals across the whole stack. A rejected session keeps its
        // current service and is not pushed.
        synchronized (sessions) {
            for (H5Session s : sessions) {
                if (s.equals(session)) {
                    return false;
                }
            }
            session.setService(this);
            sessions.add(session);
            return true;
        }
    }

    public H5Session getOrCreateSession(String sessionId) {
        H5Session session = null;
        synchronized (sessions) {
            for (H5Session s : sessions) {
                if (sessionId.equals(s.getSessionId())) {
                    session = s;
                    break;
                }
            }
        }
        // When no stored session has this id, a default session is created with it and pushed
        // through addSession, which also sets its service.
        if (session == null) {
            session = new H5DefaultSession();
            session.setSessionId(sessionId);
            addSession(session);
        }
        return session;
    }

    public boolean releaseSession(String sessionId) {
        // A null or empty id matches nothing and returns false without taking the lock.
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }

        synchronized (sessions) {
            Iterator<H5Session> it = sessions.iterator();
            while (it.hasNext()) {
                H5Session s = it.next();
                if (sessionId.equals(s.getSessionId())) {
                    // Only the first session with a matching id is removed. It is detached from
                    // this service before onRelease runs.
                    it.remove();
                    s.setService(null);
                    s.onRelease();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void addPluginConfig(H5PluginConfig config) {
        H5PluginRegistry.getInstance().addPluginConfig(config);
    }

    @Override
    public boolean exitService() {
        // Calls exit on every stored session and always reports true; this loop itself removes
        // nothing from the stack.
        List<H5Session> snapshot;
        synchronized (sessions) {
            snapshot = new ArrayList<>(sessions);
        }
        for (H5Session session : snapshot) {
            session.exit();
        }
        return true;
    }

    @Override
    public Map<String, JSHandler<String>> h5PluginConfigToJSHandlers(H5PluginHandler handler) {
        // Builds the map from name to JSHandler by delegating entirely to the registry with the
        // given handler.
        return H5PluginRegistry.getInstance().toJSHandlers(handler);
    }
}
