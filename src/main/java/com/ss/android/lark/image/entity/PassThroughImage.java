/*
 * An image named by its key and storage unit, fetched as is through the SDK.
 */
package com.ss.android.lark.image.entity;

public class PassThroughImage {
    private final String key;
    private final String fsUnit;

    public PassThroughImage(String key, String fsUnit) {
        this.key = key;
        this.fsUnit = fsUnit;
    }

    public String getKey() {
        return key;
    }

    public String getFsUnit() {
        return fsUnit;
    }
}
