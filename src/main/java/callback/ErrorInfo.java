/*
 * The error a request failed with: code and message.
 */
package callback;

/**
 * The code and message are fixed at construction.
 */
public class ErrorInfo {
    private final int errorCode;
    private final String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Set only by the three-argument constructor, so it stays null when the two-argument one is
     * used.
     */
    private Object rawError;

    public ErrorInfo(int errorCode, String errorMessage, Object rawError) {
        // Delegates so that the code and message are assigned in one place before the raw error is
        // kept.
        this(errorCode, errorMessage);
        this.rawError = rawError;
    }

    public Object getRawError() { return rawError; }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
}
