/*
 * Inflate timing under the name list code calls: forwards to inflatetrace.ViewInflateTracer.
 */
package perf;

import android.view.LayoutInflater;
import android.view.View;

public final class ViewInflateTracer {
    private ViewInflateTracer() {
    }

    public static void onInflate(long startTime, int layoutId, View view, LayoutInflater inflater) {
        inflatetrace.ViewInflateTracer.trace(startTime, layoutId, view, inflater);
    }
}
