/*
 * Stand-in for the host app's services the meeting uses: the signed-in tenant and the watermark
 * service, which keeps the layouts it attached a partial watermark to.
 */
package vcdependency;

import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The service and tenant id are replaceable statics, and watermarked layouts are held weakly, so a
 * layout referenced nowhere else can drop out of the set.
 */
public final class VcDependency {
    public static class LarkService {
        private boolean globalWaterMark;
        private final Set<FrameLayout> watermarked = Collections.newSetFromMap(new WeakHashMap<>());

        public boolean isGlobalWaterMark() { return globalWaterMark; }
        public void setGlobalWaterMark(boolean global) { this.globalWaterMark = global; }
        public synchronized void attachPartialWatermark(FrameLayout layout) { watermarked.add(layout); }
        public synchronized void detachPartialWatermark(FrameLayout layout) { watermarked.remove(layout); }
        public synchronized boolean hasPartialWatermark(FrameLayout layout) { return watermarked.contains(layout); }
    }

    private static volatile LarkService larkService = new LarkService();
    private static volatile String tenantId = "";

    private VcDependency() {
    }

    public static LarkService getLarkService() { return larkService; }
    public static void setLarkService(LarkService service) { larkService = service; }
    public static String getTenantId() { return tenantId; }
    public static void setTenantId(String id) { tenantId = id; }
}
