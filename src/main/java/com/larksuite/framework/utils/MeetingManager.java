/*
 * Date formatting helper.
 */
package com.larksuite.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MeetingManager {
    private MeetingManager() {
    }

    /**
     * A new formatter is built on each call, so no formatter state is shared between threads, and
     * Locale.US gives English month and day names.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
