/*
 * Describes an instrumented call site: whether it is a virtual call, its JVM descriptor and id.
 */
package proxy;

public class ProxyCallInfo {
    public final boolean isVirtual;
    public final String descriptor;
    public final String callId;

    public ProxyCallInfo(boolean isVirtual, String descriptor, String callId) {
        this.isVirtual = isVirtual;
        this.descriptor = descriptor;
        this.callId = callId;
    }
}
