/*
 * Describes a failed call: an error code, the message for logs and the message shown to the user.
 */
package com.larksuite.framework.callback.Entity;

/**
 * Carries an error code with a message for logs and one for the user; the shorter constructors
 * chain into the three-argument one, reusing the debug message as the display message and using -1
 * when no code is given.
 */
public class ErrorResult {
    private final int errorCode;
    private final String debugMsg;
    private final String displayMsg;

    public ErrorResult(String debugMsg) {
        this(-1, debugMsg, debugMsg);
    }

    public ErrorResult(int errorCode, String debugMsg) {
        this(errorCode, debugMsg, debugMsg);
    }

    public ErrorResult(int errorCode, String debugMsg, String displayMsg) {
        this.errorCode = errorCode;
        this.debugMsg = debugMsg;
        this.displayMsg = displayMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public String getMessage() {
        return debugMsg;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    @Override
    public String toString() {
        // Leaves out displayMsg, so two results that differ only in their display text print the
        // same.
        return "ErrorResult{errorCode=" + errorCode + ", debugMsg=" + debugMsg + "}";
    }
}
