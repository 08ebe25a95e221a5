/*
 * One app shown as a main tab: its key and name.
 */
package com.ss.android.lark.maintab.export;

public class TabAppInfo {
    private final String key;
    private final String name;

    public TabAppInfo(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
