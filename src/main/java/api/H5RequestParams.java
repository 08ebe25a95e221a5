/*
 * The parameters of an H5 page request (url and container options).
 */
package api;

import android.os.Bundle;

public class H5RequestParams {
    private final Bundle params;

    public H5RequestParams(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }
}
