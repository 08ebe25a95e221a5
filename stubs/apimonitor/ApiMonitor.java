/*
 * Stands in for the monitoring SDK's filter contract: a filter that returns true claims the event.
 */
package apimonitor;

import com.bytedance.helios.api.consumer.PrivacyEvent;

public final class ApiMonitor {
    private ApiMonitor() {
    }

    public interface Filter {
        boolean handle(PrivacyEvent event, boolean isIntercept);
    }
}
