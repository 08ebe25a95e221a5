/*
 * Context helpers of fragment injection: a context wrapper that carries the fragment (and gives
 * inflaters over itself), and the activity behind a context.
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

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return getBaseContext().getSystemService(name);
            }
            if (inflater == null) {
                LayoutInflater base = baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext());
                inflater = base.cloneInContext(this);
            }
            return inflater;
        }
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return new FragmentContextWrapper(base, null, fragment);
    }

    public static Context createContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        return new FragmentContextWrapper(baseInflater.getContext(), baseInflater, fragment);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
