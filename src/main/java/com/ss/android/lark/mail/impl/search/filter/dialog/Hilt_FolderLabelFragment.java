/*
 * Connects a fragment to dependency injection. On attach, it wraps the host context in a
 * component-aware wrapper, then gets the component through provideComponent_3 and injects
 * FolderLabelFragment exactly once. The same component backs the default ViewModel factory. Layout
 * inflaters are built over a wrapped context, so inflated views see the component too.
 */
package com.ss.android.lark.mail.impl.search.filter.dialog;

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

public abstract class Hilt_FolderLabelFragment extends BaseFragment {
  /**
   * Created lazily on the first attach or getContext call and never reset, so later attaches reuse
   * it.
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
    // Returns null only before any attach; once the wrapper exists, it is returned even if the
    // fragment is no longer attached.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory(),
        ((DwarfComponentProvider) UnsafeCasts.unsafeCast(this)).provideComponent_3()
    );
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so repeated attaches, including calls to both onAttach
      // overloads, inject only once.
      injected = true;
      FolderLabelInjector injector = ((FolderLabelInjector) ((DwarfComponentProvider) UnsafeCasts.unsafeCast(this)).provideComponent_3());
      injector.inject((FolderLabelFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must come from the same activity as the existing wrapper; otherwise
    // checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
