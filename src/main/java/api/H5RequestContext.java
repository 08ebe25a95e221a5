/*
 * Where an H5 request comes from: the context that asks for the page.
 */
package api;

import android.content.Context;

public class H5RequestContext {
    private final Context context;

    public H5RequestContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
