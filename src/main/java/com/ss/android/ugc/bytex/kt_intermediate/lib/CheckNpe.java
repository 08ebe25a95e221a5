/*
 * Null-safe helpers kept by the bytecode tool: formatting fields into a pattern, and equality of
 * two objects of the same class with the same string form.
 */
package com.ss.android.ugc.bytex.kt_intermediate.lib;

import java.util.Objects;

public final class CheckNpe {
    private CheckNpe() {
    }

    public static String toString2(String pattern, Object[] args) {
        return String.format(pattern, args);
    }

    public static boolean checkEqual2(Object a, Object b) {
        if (a == b) return true;
        if (a == null || b == null || a.getClass() != b.getClass()) return false;
        return a.hashCode() == b.hashCode() && Objects.equals(a.toString(), b.toString());
    }
}
