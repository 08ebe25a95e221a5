/*
 * Start-up settings of the H5 container: the user agent suffix and whether debugging is on.
 */
package api;

public class H5InitConfig {
    private final String userAgentSuffix;
    private final boolean debug;

    public H5InitConfig(String userAgentSuffix, boolean debug) {
        this.userAgentSuffix = userAgentSuffix;
        this.debug = debug;
    }

    public String getUserAgentSuffix() {
        return userAgentSuffix;
    }

    public boolean isDebug() {
        return debug;
    }
}
