/*
 * One photo or video in a preview gallery.
 */
package com.ss.android.lark.widget.photopicker.entity;

public class PhotoItem {
    private Object loadModel;

    public Object getLoadModel() {
        return loadModel;
    }

    public void setLoadModel(Object loadModel) {
        this.loadModel = loadModel;
    }
}
