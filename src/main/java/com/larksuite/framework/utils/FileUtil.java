/*
 * Small file-system helpers.
 */
package com.larksuite.framework.utils;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /** Creates the directory and its parents; true when it exists afterwards. */
    public static boolean createDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
