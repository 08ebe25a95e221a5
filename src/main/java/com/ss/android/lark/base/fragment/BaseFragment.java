/*
 * The app's base Fragment: inflates its layouts through inflateView.
 */
package com.ss.android.lark.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected View inflateView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(layoutId, container, attachToRoot);
    }
}
