/*
 * Tracks thread-list loading, recording "start" after the base start hook and "key_finish" before
 * the base finish hook.
 */
package cyradex;

public class ThreadListCyraDex extends BaseCyraDex {
    /**
     * Of the four listed events, this class records only the first and last itself.
     */
    private static String[] eventNames = new String[]{"start", "key_start_load_task", "key_rust_load_success", "key_finish"};

    @Override
    public String[] getEventNames() {
        return eventNames;
    }

    @Override
    public void onStart() {
        super.onStart();
        recordEvent("start");
    }

    @Override
    public void onFinish() {
        recordEvent("key_finish");
        super.onFinish();
    }

    @Override
    protected String getMonitorName() {
        return "ThreadListCyraDex";
    }
}
