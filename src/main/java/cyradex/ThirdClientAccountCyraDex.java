/*
 * Records a "start" event right after the base start hook and a "key_finish" event just before the
 * base finish hook, reporting under the ThirdClientAccountCyraDex name.
 */
package cyradex;

public class ThirdClientAccountCyraDex extends BaseCyraDex {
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
        return "ThirdClientAccountCyraDex";
    }
}
