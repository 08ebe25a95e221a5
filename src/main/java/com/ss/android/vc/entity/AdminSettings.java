/*
 * The tenant admin's meeting settings: whether sharing to a room must be confirmed there.
 */
package com.ss.android.vc.entity;

public class AdminSettings {
    public enum ShareScreenConfirm { UNKNOWN, NEED_CONFIRM, NO_CONFIRM }

    private ShareScreenConfirm shareScreenConfirm = ShareScreenConfirm.UNKNOWN;

    public ShareScreenConfirm getShareScreenConfirm() { return shareScreenConfirm; }
    public void setShareScreenConfirm(ShareScreenConfirm confirm) { this.shareScreenConfirm = confirm; }
}
