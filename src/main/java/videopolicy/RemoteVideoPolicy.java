/*
 * Whether remote video is turned off for this device (saving data).
 */
package videopolicy;

public class RemoteVideoPolicy {
    private boolean remoteVideoDisabled;

    public boolean isRemoteVideoDisabled() { return remoteVideoDisabled; }
    public void setRemoteVideoDisabled(boolean disabled) { this.remoteVideoDisabled = disabled; }
}
