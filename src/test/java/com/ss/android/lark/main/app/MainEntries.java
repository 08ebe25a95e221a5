package com.ss.android.lark.main.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Opens the main screen, taps its entry button with the given label, the way a user does, and hands back the intent that started. */
public final class MainEntries {
    private MainEntries() {
    }

    public static Intent tap(String label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ((Button) found.get(0)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
