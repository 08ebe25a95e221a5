/*
 * What the image loader gets for a mail image: its local copy if any, its content id, the helper
 * that can download it, and the preview's photo state.
 */
package com.ss.android.lark.mail.impl.entity;

import com.ss.android.lark.widget.photopicker.entity.PhotoState;

import mailimage.MailImageHelper;

public class MailImageModel {
    private final String localPath;
    private final String cid;
    private final MailImageHelper helper;
    private final PhotoState photoState;

    public MailImageModel(String localPath, String cid, MailImageHelper helper, PhotoState photoState) {
        this.localPath = localPath;
        this.cid = cid;
        this.helper = helper;
        this.photoState = photoState;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getCid() {
        return cid;
    }

    public MailImageHelper getHelper() {
        return helper;
    }

    public PhotoState getPhotoState() {
        return photoState;
    }
}
