/*
 * Checks that monitor classes written in Kotlin and in Java both report through the shared
 * CyraDexReporter singleton under their own class names. Each test clears the singleton's report
 * list first, because the list is global and keeps reports from earlier tests. Reports are then
 * read back by index, in the order the monitors finished.
 */
package cyradex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CyraDexTest {
    @Test
    public void kotlinAndJavaMonitorsReportTheirMarkedKeysUnderTheirNames() {
        CyraDexReporter.INSTANCE.getReports().clear();
        LoadCoverImageCyraDex cover = new LoadCoverImageCyraDex();
        // A finish before any start is expected to produce no report: across both monitors only
        // two reports are counted below.
        cover.markFinish();
        cover.markStart();
        cover.markFinish();
        // A second finish after the first also adds nothing, so each start yields at most one
        // report.
        cover.markFinish();
        ThreadListCyraDex list = new ThreadListCyraDex();
        // ThreadListCyraDex is driven through onStart and onFinish rather than markStart and
        // markFinish, yet it produces the same keys.
        list.onStart();
        list.onFinish();

        assertEquals(2, CyraDexReporter.INSTANCE.getReports().size());
        CyraDexReporter.Report first = CyraDexReporter.INSTANCE.getReports().get(0);
        assertEquals("LoadCoverImageCyraDex", first.getMonitorName());
        // The cost keys are compared as an ordered list, so the report must keep them in the order
        // start, then key_finish.
        assertEquals(Arrays.asList("start", "key_finish"), Arrays.asList(first.getCosts().keySet().toArray()));
        CyraDexReporter.Report second = CyraDexReporter.INSTANCE.getReports().get(1);
        assertEquals("ThreadListCyraDex", second.getMonitorName());
        assertEquals(Arrays.asList("start", "key_finish"), Arrays.asList(second.getCosts().keySet().toArray()));
    }

    @Test
    public void aCoverDataRetryIsReportedApartFromTheFirstLoad() {
        CyraDexReporter.INSTANCE.getReports().clear();
        LoadCoverDataCyraDex load = new LoadCoverDataCyraDex();
        load.markStart();
        load.markFinish();
        // The retry monitor is its own class, so its run lands as a separate report after the
        // first load's.
        LoadCoverDataRetryMonitor retry = new LoadCoverDataRetryMonitor();
        retry.markStart();
        retry.markFinish();

        assertEquals("LoadCoverDataCyraDex", CyraDexReporter.INSTANCE.getReports().get(0).getMonitorName());
        assertEquals("LoadCoverDataRetryMonitor", CyraDexReporter.INSTANCE.getReports().get(1).getMonitorName());
    }
}
