/*
 * The video player's cache folder in a user's space.
 */
package com.suite.lark.platform.component.storage.file.dirs;

public class PlayerCacheDir implements StorageDirs.Dir {
    @Override
    public String getName() { return "player_cache"; }
}
