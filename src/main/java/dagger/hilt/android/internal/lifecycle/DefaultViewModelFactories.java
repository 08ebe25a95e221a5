/*
 * The default view-model factory of an injected fragment: the fragment's component when it makes
 * view models itself, else the fragment's own default factory.
 */
package dagger.hilt.android.internal.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate, Object component) {
        return component instanceof ViewModelProvider.Factory ? (ViewModelProvider.Factory) component : delegate;
    }
}
