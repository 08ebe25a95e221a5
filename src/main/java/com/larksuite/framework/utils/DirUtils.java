/*
 * Directory helpers: make sure a directory exists.
 */
package com.larksuite.framework.utils;

public final class DirUtils {
    private DirUtils() {
    }

    /** Creates the directory and its parents if missing; true when it exists afterwards. */
    public static boolean ensureDir(String path) {
        if (path == null || path.isEmpty()) return false;
        return FileUtil.createDirs(path);
    }
}
