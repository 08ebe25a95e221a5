/*
 * The app's base Activity for screens that host fragments.
 */
package com.ss.android.lark.base.fragment;

import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseFragmentActivity extends AppCompatActivity {
    private final List<OnContextAvailableListener> contextListeners = new CopyOnWriteArrayList<>();

    /** The listener hears once the activity has its context, at the start of onCreate. */
    public void addOnContextAvailableListener(OnContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }
}
