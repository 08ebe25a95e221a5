/*
 * Monitoring codes of workplace image loads.
 */
package monitorcode;

import com.ss.android.lark.opmonitor.model.OPMonitorCode;

/**
 * Holds one monitoring code for background image loads, in domain "workplace_image" with code 1,
 * and cannot be instantiated.
 */
public final class ImageEventCode {
    public static final OPMonitorCode BACKGROUND_IMAGE_LOAD = new OPMonitorCode("workplace_image", 1, "background_image_load");

    private ImageEventCode() {
    }
}
