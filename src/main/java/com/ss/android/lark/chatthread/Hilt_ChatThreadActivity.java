/*
 * Base for ChatThreadActivity that injects the activity's dependencies once its context becomes
 * available, and routes default ViewModel creation through the same component. Both paths cast the
 * activity to DwarfComponentProvider and call provideComponent_3, so the concrete subclass must
 * implement that interface.
 */
package com.ss.android.lark.chatthread;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;

import dagger.hilt.android.dwarf.DwarfComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatThreadActivity extends BaseFragmentActivity {
    /**
     * Keeps injection to at most one run per instance, even if the context-available callback
     * fires again.
     */
    private boolean injected;

    Hilt_ChatThreadActivity() {
        _init();
    }

    private void _init() {
        // Injection is deferred from the constructor to the context-available callback, so it runs
        // once the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Injects the activity through the component only once.
    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a re-entrant inject during injection does nothing.
            injected = true;
            ChatThreadActivityInjector chatThreadActivityInjector = (ChatThreadActivityInjector) ((DwarfComponentProvider) UnsafeCasts.<Object>unsafeCast(this)).provideComponent_3();
            chatThreadActivityInjector.injectActivity(UnsafeCasts.<ChatThreadActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate for ViewModels the component does not
        // supply.
        return DefaultViewModelFactories.getActivityFactory(/*activity=*/ this, /*delegateFactory=*/ super.getDefaultViewModelProviderFactory(), ((DwarfComponentProvider) UnsafeCasts.<Object>unsafeCast(this)).provideComponent_3());
    }
}
