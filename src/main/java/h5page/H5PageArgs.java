/*
 * What an H5 page is opened with; "u" holds its url.
 */
package h5page;

import android.os.Bundle;

public class H5PageArgs {
    private final Bundle args;

    public H5PageArgs(Bundle args) {
        this.args = args;
    }

    public Bundle getArgs() {
        return args;
    }
}
