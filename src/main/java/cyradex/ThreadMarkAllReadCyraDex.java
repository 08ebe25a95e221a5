/*
 * Tracks marking all threads read: "start" is recorded after the base start hook and "key_finish"
 * before the base finish hook, under its own monitor name.
 */
package cyradex;

public class ThreadMarkAllReadCyraDex extends BaseCyraDex {
    private static String[] eventNames = new String[]{"start", "key_finish"};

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
        return "ThreadMarkAllReadCyraDex";
    }
}
