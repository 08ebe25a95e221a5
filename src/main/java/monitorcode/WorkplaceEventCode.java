/*
 * Monitoring codes of workplace events.
 */
package monitorcode;

import com.ss.android.lark.opmonitor.model.OPMonitorCode;

/**
 * Holds four monitoring codes in domain "workplace", numbered 1 to 4: app link start, app link
 * failure, app link to the same template, and template load failure. Its private constructor keeps
 * it from being instantiated.
 */
public final class WorkplaceEventCode {
    public static final OPMonitorCode APPLINK_START = new OPMonitorCode("workplace", 1, "applink_start");
    public static final OPMonitorCode APPLINK_FAILED = new OPMonitorCode("workplace", 2, "applink_failed");
    public static final OPMonitorCode APPLINK_SAME_TEMPLATE = new OPMonitorCode("workplace", 3, "applink_same_template");
    public static final OPMonitorCode TEMPLATE_LOAD_FAILED = new OPMonitorCode("workplace", 4, "template_load_failed");

    private WorkplaceEventCode() {
    }
}
