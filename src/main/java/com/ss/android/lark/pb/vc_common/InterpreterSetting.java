/*
 * Message: one interpreter's languages, confirm status and set/confirm times.
 */
package com.ss.android.lark.pb.vc_common;

/**
 * Immutable interpreter setting whose fields are all stored exactly as passed, so any of them may
 * be null.
 */
public final class InterpreterSetting {
    public enum ConfirmStatus {
        UNKNOWN(0), WAIT_CONFIRM(1), CONFIRMED(2), REFUSED(3);

        private final int value;

        ConfirmStatus(int value) { this.value = value; }

        public int getValue() { return value; }

        /**
         * Maps a wire number to its status by a linear scan over the four constants; a number with
         * no constant, such as 7, yields null rather than an exception, so callers must check for
         * null before using the result.
         */
        public static ConfirmStatus fromValue(int value) {
            for (ConfirmStatus s : values()) if (s.value == value) return s;
            return null;
        }
    }

    public final Long mconfirm_interpretation_time;
    public final ConfirmStatus mconfirm_status;
    public final LanguageType mfirst_language;
    public final LanguageType msecond_language;
    public final LanguageType minterpreting_language;
    public final Long minterpreter_set_time;

    /**
     * Plain field-by-field assignment with no checks; the LanguageType objects passed in are
     * referenced, not copied.
     */
    public InterpreterSetting(Long mconfirm_interpretation_time, ConfirmStatus mconfirm_status, LanguageType mfirst_language,
                              LanguageType msecond_language, LanguageType minterpreting_language, Long minterpreter_set_time) {
        this.mconfirm_interpretation_time = mconfirm_interpretation_time;
        this.mconfirm_status = mconfirm_status;
        this.mfirst_language = mfirst_language;
        this.msecond_language = msecond_language;
        this.minterpreting_language = minterpreting_language;
        this.minterpreter_set_time = minterpreter_set_time;
    }
}
