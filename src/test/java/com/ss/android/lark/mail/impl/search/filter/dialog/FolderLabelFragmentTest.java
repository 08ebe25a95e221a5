package com.ss.android.lark.mail.impl.search.filter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderLabelFragmentTest {
    @Test
    public void attachInjectsOnceThroughTheWrappedContext() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FolderLabelFragment fragment = new FolderLabelFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertNotNull(fragment.userServices);
        assertEquals(1, fragment.injections);
        assertTrue(fragment.getContext() instanceof FragmentComponentManager.FragmentContextWrapper);
        assertSame(activity, FragmentComponentManager.findActivity(fragment.getContext()));
        assertTrue(((TextView) fragment.getView()).getText().toString().contains("Inbox"));

        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(1, fragment.injections);
    }
}
