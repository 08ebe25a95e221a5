/*
 * These Robolectric tests, run at xxhdpi, cover three calendar arrange widgets. The look footer
 * shows a red conflict text and hides its format row. LookViewPager, with paging locked, waits 50
 * ms after a drag at the left edge and then turns back one page. DateInstanceUnit equality and
 * hash codes take the end instance position into account.
 */
package com.ss.android.lark.calendar.impl.features.arrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget.LookFooterMessageView;
import com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget.LookViewPager;
import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit;
import com.ss.android.lark.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import calendar.DateInstanceUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ArrangeWidgetsTest {
    @Test
    public void footerShowsARedConflictAndHidesTheFormatRow() {
        LookFooterMessageView footer = new LookFooterMessageView(RuntimeEnvironment.getApplication());
        // The RED conflict color is passed here, and the assertions below check which text color
        // it becomes.
        footer.updateConflict(new ArrangeConflictUnit("2 conflicts", ArrangeConflictUnit.ConflictColor.RED));
        TextView text = footer.findViewById(R.id.tvLookConflict);
        assertEquals("2 conflicts", text.getText().toString());
        // The RED conflict color should appear as #F54A45 on the text view.
        assertEquals(Color.parseColor("#F54A45"), text.getCurrentTextColor());
        // Showing a conflict leaves the format row GONE, not just invisible.
        assertEquals(View.GONE, footer.findViewById(R.id.lookFormat).getVisibility());
    }

    @Test
    public void dragNearTheLeftEdgeTurnsBackAPageAfter50ms() {
        LookViewPager pager = new LookViewPager(RuntimeEnvironment.getApplication());
        // The adapter has five pages, each a plain View added to the container, and a page matches
        // its object by identity. This gives the pager room to move back from page 2.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 5; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(android.view.ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Without smooth scrolling, the pager is on page 2 right away, so the next assertions see
        // only what the drag does.
        pager.setCurrentItem(2, false);
        pager.lockPaging();
        // A drag reported at the left edge while paging is locked should not change the page at
        // once.
        pager.onDragNearEdge(0, 10, 0);
        assertEquals(2, pager.getCurrentItem());
        // Turning the page is posted on the main looper; after 50 ms of idling, the pager has
        // moved from page 2 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void dayCellUnitsDifferWhenTheirInstancePositionsDo() {
        // a and b are built from identical arguments, so they must be equal and share a hash code.
        DateInstanceUnit a = new DateInstanceUnit("Mon", "3", Color.RED, 0, 2, 2460000);
        DateInstanceUnit b = new DateInstanceUnit("Mon", "3", Color.RED, 0, 2, 2460000);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing only the end instance position, to 3, is enough to make the two units unequal.
        b.setEndInstancePosition(3);
        assertNotEquals(a, b);
    }
}
