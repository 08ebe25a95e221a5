/*
 * A model whose callbacks are wrapped by one CallbackManager, so that destroy drops every result
 * still under way.
 */
package com.larksuite.framework.mvp;

import com.larksuite.framework.callback.CallbackManager;

public abstract class BaseModel implements IModel {
    private final CallbackManager callbackManager = new CallbackManager();

    protected CallbackManager getCallbackManager() {
        return callbackManager;
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
        callbackManager.cancelCallbacks();
    }
}
