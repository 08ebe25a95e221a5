/*
 * The proxy's answer to an offered call: whether it handled it, and the result if so.
 */
package proxy;

public class ProxyResult {
    private final boolean handled;
    private final Object result;

    public ProxyResult(boolean handled, Object result) {
        this.handled = handled;
        this.result = result;
    }

    public boolean isHandled() {
        return handled;
    }

    public Object getResult() {
        return result;
    }
}
