/*
 * The app's storage layout: files/user/<user id>/<dir name> under the app's files directory.
 */
package com.suite.lark.platform.component.storage.file.dirs;

import android.content.Context;

import java.io.File;

/**
 * Composes per-user storage paths as java.io.File values: from(context) roots them at the app's
 * files directory, user(id) adds the user segment, and dir(...) adds the folder's name. For
 * example, PlayerCacheDir for user 42 gives <files>/user/42/player_cache. Only paths are built;
 * nothing here creates folders on disk.
 */
public final class StorageDirs {
    /** A named folder inside a user's space. */
    public interface Dir {
        String getName();
    }

    private final File root;

    private StorageDirs(File root) {
        this.root = root;
    }

    public static StorageDirs from(Context context) {
        return new StorageDirs(context.getFilesDir());
    }

    public UserDirs user(String userId) {
        // The userId goes into the path as given, with no check on its content.
        return new UserDirs(new File(new File(root, "user"), userId));
    }

    public static final class UserDirs {
        private final File userRoot;

        UserDirs(File userRoot) {
            this.userRoot = userRoot;
        }

        public UserDir dir(Dir dir) {
            return new UserDir(new File(userRoot, dir.getName()));
        }
    }

    public static final class UserDir {
        private final File file;

        UserDir(File file) {
            this.file = file;
        }

        /**
         * The folder at this path may not exist yet, since only the path was built.
         */
        public String getRealPath() { return file.getAbsolutePath(); }
    }
}
