/*
 * Gets the low-code engine ready once per process, before the workplace view is made.
 */
package lowcode;

import com.ss.android.lark.log.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LowCodeManager {
    private static final LowCodeManager INSTANCE = new LowCodeManager();

    private final AtomicBoolean prepared = new AtomicBoolean();

    private LowCodeManager() {
    }

    public static LowCodeManager getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        if (prepared.compareAndSet(false, true)) {
            Log.i("LowCodeManager", "low-code engine prepared");
        }
    }

    public boolean isPrepared() {
        return prepared.get();
    }
}
