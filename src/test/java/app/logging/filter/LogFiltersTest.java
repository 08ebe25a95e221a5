/*
 * The log filters: an entry below the level is rejected, missing metadata is filled, and the app's
 * log line for a URI no app opens carries the caller UriUtils recorded, once.
 */
package app.logging.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;

import com.ss.android.lark.log.Log;
import com.suite.component.logger.LogContext;
import com.suite.component.logger.LogEntity;
import com.suite.component.logger.LogLevel;

import app.uri.UriUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogFiltersTest {
    private final LogContext context = new LogContext(LogLevel.INFO, "Lark");

    @Test
    public void levelIsEnforcedAndMissingMetadataFilled() {
        LogEntity debug = new LogEntity(LogLevel.DEBUG, "hidden");
        // DEBUG is below the context's INFO level, so accept returns false; the tag stays empty
        // afterwards, so a rejected entry gets no metadata filled in.
        assertFalse(LogEntityFilter.INSTANCE.accept(context, debug));
        assertEquals("", debug.getTag());

        LogEntity warn = new LogEntity(LogLevel.WARN, "shown");
        // A preset creation time is carried over as the event time, while the filter stamps the
        // write time itself.
        warn.setCreateTime(42L);
        assertTrue(LogEntityFilter.INSTANCE.accept(context, warn));
        // The entry had no tag of its own, so it receives the context's tag.
        assertEquals("Lark", warn.getTag());
        assertEquals(Process.myPid(), warn.getPid());
        assertEquals(Thread.currentThread().getName(), warn.getThreadName());
        assertEquals(Thread.currentThread().getId(), warn.getThreadId());
        assertEquals(42L, warn.getEventTime());
        assertTrue(warn.getWriteTime() > 0);
    }

    @Test
    public void theLogLineOfAnUnopenedUriCarriesItsCallerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes the shadow application throw when no activity resolves an intent, which sends
        // openUri down its error-logging path for the unknown scheme.
        shadowOf(app).checkActivities(true);
        UriUtils.INSTANCE.openUri(app, "nosuchscheme://x");
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("URIUtil").get(0);
        assertEquals(android.util.Log.ERROR, line.type);
        // The bracketed caller suffix is appended from what UriUtils recorded before logging.
        assertEquals("no app founded for the uri [URIUtil:19]", line.msg);

        // A later line with the same tag keeps its text unchanged, so only the first line gets the
        // recorded caller.
        Log.e("URIUtil", "later");
        assertEquals("later", ShadowLog.getLogsForTag("URIUtil").get(1).msg);
    }
}
