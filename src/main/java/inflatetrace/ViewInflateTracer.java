/*
 * Times layout inflation: trace(start, layoutId, view, inflater) logs how long the inflate took.
 */
package inflatetrace;

import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.lark.log.Log;

public final class ViewInflateTracer {
    private ViewInflateTracer() {
    }

    public static void trace(long startTime, int layoutId, View view, LayoutInflater inflater) {
        Log.d("ViewInflateTracer", "inflate " + layoutId + " took " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /** The same report under the name the calendar lists use. */
    public static void record(long startTime, int layoutId, View view, LayoutInflater inflater) {
        trace(startTime, layoutId, view, inflater);
    }

    public static void traceInflate(long startTime, int layoutId, View view, LayoutInflater inflater) {
        trace(startTime, layoutId, view, inflater);
    }

    public static void onInflate(long startTime, int layoutId, View view, LayoutInflater inflater) {
        trace(startTime, layoutId, view, inflater);
    }

    public static void onInflated(long startTime, int layoutId, View view, LayoutInflater inflater) {
        trace(startTime, layoutId, view, inflater);
    }
}
