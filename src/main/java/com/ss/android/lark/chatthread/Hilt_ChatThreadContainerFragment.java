/*
 * Base for ChatThreadContainerFragment that injects it on attach and makes it expose a context
 * wrapped by FragmentComponentManager. Both onAttach overloads first build the wrapper and then
 * inject. getContext and onGetLayoutInflater hand out wrapped contexts, so anything the fragment
 * inflates sees that wrapper instead of the bare activity. The cached contextWrapper and the
 * injected flag are per-instance state: each is set once and reused. The subclass must implement
 * DwarfComponentProvider, and provideComponent_3 must return a
 * ChatThreadContainerFragmentInjector.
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

public abstract class Hilt_ChatThreadContainerFragment extends BaseFragment {
    /**
     * Built lazily from the base context the first time it is needed, then reused for the life of
     * the instance.
     */
    private ContextWrapper contextWrapper;

    private boolean injected;

    /**
     * A no-op after the first call; if the base context is null at that point, the null is passed
     * on to createContextWrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has no base context and no wrapper was ever built;
        // once a wrapper exists, it is returned even after the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, /*delegateFactory=*/ super.getDefaultViewModelProviderFactory(), ((DwarfComponentProvider) UnsafeCasts.<Object>unsafeCast(this)).provideComponent_3());
    }

    // Injects the fragment through the component only once.
    protected void inject() {
        // Guards against the two onAttach overloads both injecting when both run.
        if (!injected) {
            injected = true;
            ChatThreadContainerFragmentInjector chatThreadContainerFragmentInjector = ((ChatThreadContainerFragmentInjector) ((DwarfComponentProvider) UnsafeCasts.<Object>unsafeCast(this)).provideComponent_3());
            chatThreadContainerFragmentInjector.injectContainerFragment(UnsafeCasts.<ChatThreadContainerFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet; a later attach must resolve to the
        // same activity, since the cached wrapper stays bound to the first one.
        Preconditions.checkState(contextWrapper == null 
            || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context, so inflated views resolve against the fragment-scoped
        // wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: wrapper first, then one-time injection.
        ensureContextWrapper();
        inject();
    }
}
