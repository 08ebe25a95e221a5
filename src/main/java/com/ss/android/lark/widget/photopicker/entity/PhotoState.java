/*
 * The loading state of one previewed photo: the progress of its original-size download.
 */
package com.ss.android.lark.widget.photopicker.entity;

import androidx.lifecycle.MutableLiveData;

public class PhotoState {
    private final MutableLiveData<Integer> downloadOriginProgress = new MutableLiveData<>();

    public MutableLiveData<Integer> getDownloadOriginProgress() {
        return downloadOriginProgress;
    }
}
