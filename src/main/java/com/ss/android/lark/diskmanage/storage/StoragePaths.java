/*
 * Where the app keeps its files on disk.
 */
package com.ss.android.lark.diskmanage.storage;

import android.content.Context;

public final class StoragePaths {
    private StoragePaths() {
    }

    /** The app's storage directory, ending with a separator. */
    public static String getStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }
}
