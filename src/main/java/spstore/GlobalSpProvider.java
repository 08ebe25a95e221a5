/*
 * The process-wide default preferences, shared by all users.
 */
package spstore;

import com.ss.android.lark.util.share_preference.BaseSP;

public class GlobalSpProvider extends BaseSP {
    private static final GlobalSpProvider INSTANCE = new GlobalSpProvider();

    private GlobalSpProvider() {
        super("global_sp");
    }

    public static GlobalSpProvider getInstance() {
        return INSTANCE;
    }
}
