/*
 * Context handling of injected fragments: their context is wrapped so views inflated from it
 * can reach the fragment, and the wrapper leads back to the hosting activity.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class FragmentComponentManager {
    private FragmentComponentManager() {
    }

    /** A context that carries the fragment it belongs to. */
    public static final class FragmentContextWrapper extends ContextWrapper {
        private final Fragment fragment;
        private final LayoutInflater baseInflater;
        private LayoutInflater inflater;

        FragmentContextWrapper(Context base, LayoutInflater baseInflater, Fragment fragment) {
            super(base);
            this.baseInflater = baseInflater;
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }

        /** Its layout inflater builds views over this wrapper, so they reach the fragment too. */
        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return getBaseContext().getSystemService(name);
            }
            if (inflater == null) {
                inflater = (baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext())).cloneInContext(this);
            }
            return inflater;
        }
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return new FragmentContextWrapper(base, null, fragment);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return new FragmentContextWrapper(inflater.getContext(), inflater, fragment);
    }

    /** The activity the context belongs to, unwrapping wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
