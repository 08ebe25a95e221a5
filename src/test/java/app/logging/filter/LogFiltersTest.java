/*
 * The log filters: an entry below the level is rejected, missing metadata is filled, and the
 * caller UriUtils records when no app opens a URI is copied into one entry and then reset.
 */
package app.logging.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;

import com.suite.component.logger.LogContext;
import com.suite.component.logger.LogEntity;
import com.suite.component.logger.LogLevel;

import app.uri.UriUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogFiltersTest {
    private final LogContext context = new LogContext(LogLevel.INFO, "Lark");

    @Test
    public void levelIsEnforcedAndMissingMetadataFilled() {
        LogEntity debug = new LogEntity(LogLevel.DEBUG, "hidden");
        assertFalse(LogEntityFilter.INSTANCE.accept(context, debug));
        assertEquals("", debug.getTag());

        LogEntity warn = new LogEntity(LogLevel.WARN, "shown");
        warn.setCreateTime(42L);
        assertTrue(LogEntityFilter.INSTANCE.accept(context, warn));
        assertEquals("Lark", warn.getTag());
        assertEquals(Process.myPid(), warn.getPid());
        assertEquals(Thread.currentThread().getName(), warn.getThreadName());
        assertEquals(Thread.currentThread().getId(), warn.getThreadId());
        assertEquals(42L, warn.getEventTime());
        assertTrue(warn.getWriteTime() > 0);
    }

    @Test
    public void callerInfoOfAnUnopenedUriIsCopiedOnceThenReset() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        UriUtils.INSTANCE.openUri(app, "nosuchscheme://x");

        LogEntity first = new LogEntity(LogLevel.ERROR, "no app founded for the uri");
        first.setMethodName("openUri");
        assertTrue(new CallerInfoFilter().accept(context, first));
        assertEquals("modules/biz/calendar/calendar-impl/", first.getModulePath());
        assertEquals("URIUtil#openUri", first.getClassName());
        assertEquals(19, first.getLineNumber());

        LogEntity next = new LogEntity(LogLevel.ERROR, "later");
        CallerInfoFilter.enrich(next);
        assertNull(next.getClassName());
    }
}
