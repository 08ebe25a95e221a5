/*
 * One item of the share panel (in-app, copy link, ...), known by name: its icon and title, and
 * what a click on it does. getShareActionType gives the one item of that name.
 */
package com.ss.android.lark.thirdshare.base.export;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareActionType {
    private static final Map<String, ShareActionType> TYPES = new ConcurrentHashMap<>();

    private final String name;
    private final boolean inApp;
    private ShareItemInfo itemInfo;
    private ShareItemClickListener clickListener;

    private ShareActionType(String name, boolean inApp) {
        this.name = name;
        this.inApp = inApp;
    }

    public static ShareActionType getShareActionType(String name, boolean inApp) {
        return TYPES.computeIfAbsent(name, n -> new ShareActionType(n, inApp));
    }

    public void setShareItemInfo(ShareItemInfo info, ShareItemClickListener listener) {
        this.itemInfo = info;
        this.clickListener = listener;
    }

    public String getName() {
        return name;
    }

    public ShareItemInfo getShareItemInfo() {
        return itemInfo;
    }

    /** The share panel calls this when the user taps the item. */
    public void click(Context context, ShareEntity entity) {
        if (clickListener != null) {
            clickListener.onClick(context, entity);
        }
    }

    public static class ShareItemInfo {
        public final int iconRes;
        public final int titleRes;
        public final boolean visible;

        public ShareItemInfo(int iconRes, int titleRes, boolean visible) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.visible = visible;
        }
    }

    public abstract static class ShareItemClickListener {
        protected final ShareActionType action;

        public ShareItemClickListener(ShareActionType action) {
            this.action = action;
        }

        public abstract void onClick(Context context, ShareEntity shareEntity);
    }
}
