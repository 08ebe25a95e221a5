/*
 * The app's base Fragment: inflates its layouts through inflateView.
 */
package com.ss.android.lark.base.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /** The context the fragment is attached to; set in onAttach. */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected View inflateView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(layoutId, container, attachToRoot);
    }
}
