/*
 * Where an H5 page is opened from.
 */
package h5page;

import android.content.Context;

public class H5PageContext {
    private final Context context;

    public H5PageContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
