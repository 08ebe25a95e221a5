/*
 * Extra preview of the shared file under the forward dialog, made for the file's uri.
 */
package com.ss.android.lark.forwardv2.sharefile;

import android.net.Uri;

public class FileShareEnhancedView {
    private final Uri uri;

    public FileShareEnhancedView(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
