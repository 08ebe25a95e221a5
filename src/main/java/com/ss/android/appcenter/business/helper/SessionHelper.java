/*
 * The workplace's current template session; clear starts a new one.
 */
package com.ss.android.appcenter.business.helper;

import com.ss.android.appcenter.engine.template.TemplateHolder;

public final class SessionHelper {
    private static final SessionHelper INSTANCE = new SessionHelper();

    /**
     * Volatile, so a holder swapped in by clear on one thread is seen by getTemplateHolder on any
     * other thread.
     */
    private volatile TemplateHolder templateHolder = new TemplateHolder();

    private SessionHelper() {
    }

    public static SessionHelper getInstance() {
        return INSTANCE;
    }

    public TemplateHolder getTemplateHolder() {
        return templateHolder;
    }

    public void clear() {
        // The fresh holder has a new random session id and no current template. A caller that kept
        // the old holder keeps the old session.
        templateHolder = new TemplateHolder();
    }
}
