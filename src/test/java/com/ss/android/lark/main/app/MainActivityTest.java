/*
 * Checks that building MainActivity brings up the test Application as the one LarkContext returns,
 * and that the main screen shows at least one view with the expected text.
 */
package com.ss.android.lark.main.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.ss.android.lark.utils.LarkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsThroughTheApplicationAndShowsTheMainScreen() {
        // setup runs the activity through create, start and resume, so its views exist before the
        // text search.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), LarkContext.getApplication());
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Lark", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
