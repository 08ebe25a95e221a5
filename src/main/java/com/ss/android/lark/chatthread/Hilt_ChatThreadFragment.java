/*
 * Base for ChatThreadFragment that injects the fragment on attach and swaps its context for a
 * FragmentComponentManager wrapper. Attach builds the wrapper and then injects. getContext and the
 * layout inflater both return the wrapped context. ViewModel creation goes through the component
 * from provideComponent_3. The wrapper and the injected flag are created or set once per instance,
 * so the fragment cannot be moved to another activity. The subclass must implement
 * DwarfComponentProvider, and provideComponent_3 must return a ChatThreadFragmentInjector.
 */
package com.ss.android.lark.chatthread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.lark.base.fragment.BaseFragment;

import dagger.hilt.android.dwarf.DwarfComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatThreadFragment extends BaseFragment {
    /**
     * Stays null until the first attach or the first getContext call that finds a base context.
     */
    private ContextWrapper contextWrapper;

    private boolean injected;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Only a fragment that is detached and was never wrapped reports a null context; otherwise
        // the cached wrapper is returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Component-backed factory, with the superclass factory as the delegate for anything the
        // component does not provide.
        return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, /*delegateFactory=*/ super.getDefaultViewModelProviderFactory(), ((DwarfComponentProvider) UnsafeCasts.<Object>unsafeCast(this)).provideComponent_3());
    }

    // Injects the fragment through the component only once.
    protected void inject() {
        if (!injected) {
            // Flag set first, so a repeated or re-entrant call skips the injector.
            injected = true;
            ChatThreadFragmentInjector chatThreadFragmentInjector = ((ChatThreadFragmentInjector) ((DwarfComponentProvider) UnsafeCasts.<Object>unsafeCast(this)).provideComponent_3());
            chatThreadFragmentInjector.injectFragment(UnsafeCasts.<ChatThreadFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects attaching to a different activity than the cached wrapper belongs to; the first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null 
            || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context keeps inflated views consistent with what getContext
        // returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, matching the other onAttach overload.
        ensureContextWrapper();
        inject();
    }
}
