/*
 * One user's mail feature gates: the app's feature gating read by key, whose observers of a key
 * hear it change.
 */
package com.ss.android.lark.mail.userscope.utils;

import androidx.lifecycle.Observer;

import com.ss.android.lark.featuregating.FeatureGatingModule;

public class MailFeatureGating {
    private final FeatureGatingModule.FeatureGatingService gates = FeatureGatingModule.getFeatureGatingService();

    public boolean isEnabled(String key) {
        return gates.isEnable(key);
    }

    public void observe(String key, Observer<Boolean> observer) {
        gates.observe(key, observer);
    }

    public void removeObserver(String key, Observer<Boolean> observer) {
        gates.removeObserver(key, observer);
    }
}
