/*
 * One H5 session (a stack of pages) owned by the H5 service while open.
 */
package api;

import service.H5ServiceApi;

public interface H5Session {
    String getSessionId();

    void setSessionId(String sessionId);

    void setService(H5ServiceApi service);

    void onRelease();

    void exit();
}
