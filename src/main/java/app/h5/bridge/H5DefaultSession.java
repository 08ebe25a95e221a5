/*
 * The H5 session the service makes for a session id: it knows its service until it exits or is
 * released.
 */
package app.h5.bridge;

import api.H5Session;
import service.H5ServiceApi;

public class H5DefaultSession implements H5Session {
    private String sessionId;
    private H5ServiceApi service;

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setService(H5ServiceApi service) {
        this.service = service;
    }

    @Override
    public void onRelease() {
        service = null;
    }

    @Override
    public void exit() {
        service = null;
    }
}
