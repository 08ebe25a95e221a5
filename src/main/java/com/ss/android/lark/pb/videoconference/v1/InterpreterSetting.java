/*
 * Message: one interpreter's languages, confirm status and set/confirm times.
 */
package com.ss.android.lark.pb.videoconference.v1;

/**
 * Same shape as the vc_common interpreter setting but with unprefixed field names; all fields are
 * nullable.
 */
public final class InterpreterSetting {
    public enum ConfirmStatus {
        UNKNOWN(0), WAIT_CONFIRM(1), CONFIRMED(2), REFUSED(3);

        private final int value;

        ConfirmStatus(int value) { this.value = value; }

        public int getValue() { return value; }

        /**
         * Linear scan over the four statuses; an unmatched number such as -1 yields null, not an
         * exception, so the result must be null-checked.
         */
        public static ConfirmStatus fromValue(int value) {
            for (ConfirmStatus s : values()) if (s.value == value) return s;
            return null;
        }
    }

    public final Long confirm_interpretation_time;
    public final ConfirmStatus confirm_status;
    public final LanguageType first_language;
    public final LanguageType second_language;
    public final LanguageType interpreting_language;
    public final Long interpreter_set_time;

    /**
     * Assigns each argument unchanged with no validation, so nulls are kept and LanguageType
     * objects are shared with the caller.
     */
    public InterpreterSetting(Long confirm_interpretation_time, ConfirmStatus confirm_status, LanguageType first_language,
                              LanguageType second_language, LanguageType interpreting_language, Long interpreter_set_time) {
        this.confirm_interpretation_time = confirm_interpretation_time;
        this.confirm_status = confirm_status;
        this.first_language = first_language;
        this.second_language = second_language;
        this.interpreting_language = interpreting_language;
        this.interpreter_set_time = interpreter_set_time;
    }
}
