/*
 * Hears that an activity has its context, before its onCreate runs (activity 1.2's callback;
 * the pinned activity 1.1 lacks it, and BaseFragmentActivity dispatches it).
 */
package androidx.activity.contextaware;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
