/*
 * Formats byte counts for display: B, KB, MB or GB with one decimal above bytes.
 */
package com.larksuite.framework.utils;

import java.util.Locale;

public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
