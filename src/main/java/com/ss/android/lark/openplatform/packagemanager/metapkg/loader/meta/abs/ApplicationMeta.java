/*
 * An app package meta; LoadType says how it is (re)loaded.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs;

public class ApplicationMeta {
    public enum LoadType {
        NORMAL, FORCE_UPDATE
    }
}
