/*
 * The last load error of each image key, kept so failure reports can carry the real error.
 */
package com.ss.android.lark.image.impl;

import com.larksuite.framework.callback.Entity.ErrorResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageErrorRecord {
    private static final Map<String, ErrorResult> ERRORS = new ConcurrentHashMap<>();

    private ImageErrorRecord() {
    }

    public static void record(String imageKey, ErrorResult error) {
        ERRORS.put(imageKey, error);
    }

    public static ErrorResult getErrorResult(String imageKey) {
        return ERRORS.get(imageKey);
    }
}
