/*
 * The process-wide secondary preferences file, kept apart from the default one.
 */
package spstore;

import com.ss.android.lark.util.share_preference.BaseSP;

public class SecondarySpProvider extends BaseSP {
    private static final SecondarySpProvider INSTANCE = new SecondarySpProvider();

    private SecondarySpProvider() {
        super("secondary_sp");
    }

    public static SecondarySpProvider getInstance() {
        return INSTANCE;
    }
}
