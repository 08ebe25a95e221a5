/*
 * How a mail action asks to be run, or says it was cancelled.
 */
package task;

public interface TaskCallback {
    void runAction();

    void onCancel();
}
