/*
 * Picks the icon drawn for a file from its MIME type.
 */
package com.ss.android.lark.utils;

import com.ss.android.lark.R;

public final class FileIconUtils {
    private FileIconUtils() {
    }

    public static int getFileIcon(String mimeType, String fileName) {
        if (mimeType != null && mimeType.startsWith("image/")) {
            return R.drawable.chat_file_icon_image;
        }
        return R.drawable.chat_file_icon_default;
    }
}
