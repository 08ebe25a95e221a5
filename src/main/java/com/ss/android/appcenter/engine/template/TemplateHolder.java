/*
 * Holds the templates of one workplace session, named by a session id.
 */
package com.ss.android.appcenter.engine.template;

import java.util.UUID;

public class TemplateHolder {
    private final String sessionId = UUID.randomUUID().toString();
    private TemplateWrapper current;

    public String getSessionId() {
        return sessionId;
    }

    public TemplateWrapper getCurrent() {
        return current;
    }

    public void setCurrent(TemplateWrapper current) {
        this.current = current;
    }
}
