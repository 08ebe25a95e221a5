/*
 * The ViewModel factory of an entry point: ViewModels the component provides come from it, the
 * rest from the delegate factory. A component provides them by implementing ViewModelProvider.Factory.
 */
package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    /**
     * The activity is not read; the result comes from factory and depends only on the delegate and
     * the component.
     */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory, Object component) {
        return factory(delegateFactory, component);
    }

    /**
     * As in the activity variant, the fragment is not read.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory, Object component) {
        return factory(delegateFactory, component);
    }

    private static ViewModelProvider.Factory factory(ViewModelProvider.Factory delegate, Object component) {
        // A component that is not a ViewModelProvider.Factory gets the delegate back unchanged.
        // That includes null, since instanceof is false for null.
        if (!(component instanceof ViewModelProvider.Factory)) {
            return delegate;
        }
        ViewModelProvider.Factory provided = (ViewModelProvider.Factory) component;
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                T model = provided.create(modelClass);
                // A null from the component means it does not provide that class, so the delegate
                // makes it. A non-null model is returned without asking the delegate.
                return model != null ? model : delegate.create(modelClass);
            }
        };
    }
}
