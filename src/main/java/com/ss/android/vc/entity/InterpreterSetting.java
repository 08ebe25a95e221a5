/*
 * One interpreter's setting: the two languages interpreted between, the language being
 * interpreted now, and when the interpreter was set and confirmed.
 */
package com.ss.android.vc.entity;

public class InterpreterSetting {
    /**
     * Each status carries a fixed number used to convert to and from its numeric form.
     */
    public enum ConfirmStatus {
        UNKNOWN(0), WAIT_CONFIRM(1), CONFIRMED(2), REFUSED(3);

        private final int number;

        ConfirmStatus(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Scans the values in order; a number with no match falls back to UNKNOWN, so forNumber(2)
         * gives CONFIRMED and forNumber(7) gives UNKNOWN.
         */
        public static ConfirmStatus forNumber(int number) {
            for (ConfirmStatus s : values()) if (s.number == number) return s;
            return UNKNOWN;
        }
    }

    /**
     * Both times are plain longs and read 0 until set.
     */
    private long confirmInterpretationTime;
    /**
     * Starts as UNKNOWN rather than null, so getConfirmStatus gives null only after
     * setConfirmStatus(null).
     */
    private ConfirmStatus confirmStatus = ConfirmStatus.UNKNOWN;
    /**
     * The three languages are null until set.
     */
    private LanguageType firstLanguage;
    private LanguageType secondLanguage;
    private LanguageType interpretingLanguage;
    private long interpretSetTime;

    public long getConfirmInterpretationTime() { return confirmInterpretationTime; }
    public void setConfirmInterpretationTime(long time) { this.confirmInterpretationTime = time; }
    public ConfirmStatus getConfirmStatus() { return confirmStatus; }
    public void setConfirmStatus(ConfirmStatus confirmStatus) { this.confirmStatus = confirmStatus; }
    public LanguageType getFirstLanguage() { return firstLanguage; }
    public void setFirstLanguage(LanguageType firstLanguage) { this.firstLanguage = firstLanguage; }
    public LanguageType getSecondLanguage() { return secondLanguage; }
    public void setSecondLanguage(LanguageType secondLanguage) { this.secondLanguage = secondLanguage; }
    public LanguageType getInterpretingLanguage() { return interpretingLanguage; }
    public void setInterpretingLanguage(LanguageType interpretingLanguage) { this.interpretingLanguage = interpretingLanguage; }
    public long getInterpretSetTime() { return interpretSetTime; }
    public void setInterpretSetTime(long interpretSetTime) { this.interpretSetTime = interpretSetTime; }
}
