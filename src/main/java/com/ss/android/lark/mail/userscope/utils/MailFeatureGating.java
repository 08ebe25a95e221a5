/*
 * One user's mail feature gates: in-memory on/off values that observers of a key hear change.
 */
package com.ss.android.lark.mail.userscope.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class MailFeatureGating {
    private final Map<String, MutableLiveData<Boolean>> gates = new HashMap<>();

    private synchronized MutableLiveData<Boolean> gate(String key) {
        MutableLiveData<Boolean> live = gates.get(key);
        if (live == null) {
            live = new MutableLiveData<>(false);
            gates.put(key, live);
        }
        return live;
    }

    public boolean isEnabled(String key) {
        return Boolean.TRUE.equals(gate(key).getValue());
    }

    public void setEnabled(String key, boolean enabled) {
        gate(key).setValue(enabled);
    }

    public void observe(String key, Observer<Boolean> observer) {
        gate(key).observeForever(observer);
    }

    public void removeObserver(String key, Observer<Boolean> observer) {
        gate(key).removeObserver(observer);
    }
}
