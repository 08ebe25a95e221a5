/*
 * Defines the "inapp" share action as a lazily built singleton. On the first getInstance call, the
 * holder class constructs it with an icon, a label and a click listener that forwards a text or
 * image ShareEntity into a chat through ShareInAppForward. shareText is a separate static path
 * that passes a title and content straight to the share module service.
 */
package com.ss.android.lark.thirdshare.lark.export.bean;

import android.content.Context;

import com.ss.android.lark.app.R;
import com.ss.android.lark.thirdshare.base.export.ShareActionType;
import com.ss.android.lark.thirdshare.base.export.ShareEntity;
import com.ss.android.lark.thirdshare.lark.export.forward.ShareInAppForward;
import com.ss.android.lark.utils.ApiUtils;

public class ShareInAppAction {

    public static ShareActionType getInstance() {
        // The holder idiom delays construction until the first call and relies on class
        // initialisation to build the instance exactly once.
        return InstanceHolder.INSTANCE.action;
    }

    private ShareActionType action;

    private ShareInAppAction() {
        action = ShareActionType.getShareActionType("inapp", true);
        action.setShareItemInfo(
                new ShareActionType.ShareItemInfo(R.drawable.ud_icon_forward_outlined, R.string.Lark_IMGroups_ShareSendToChat_ButtonText, true),
                new ShareActionType.ShareItemClickListener(action) {
                    @Override
                    public void onClick(Context context, ShareEntity shareEntity) {
                        sharemodule.ShareModuleService shareModuleService = ApiUtils.getApi(sharemodule.ShareModuleService.class);
                        // Both paths return silently when the share module service cannot be
                        // obtained. An entity that is neither a text nor an image share is also
                        // ignored.
                        if (shareModuleService == null) {
                            return;
                        }
                        if (shareEntity.isTextShare()) {
                            // 分享文字
                            ShareInAppForward.Companion.forwardText(context, shareEntity, 10010);
                        } else if (shareEntity.isImageShare()) {
                            // 分享图片
                            ShareInAppForward.Companion.forwardImage(context, shareEntity, 10010);
                        }
                    }
                }
        );
    }

    private static class InstanceHolder {
        private static final ShareInAppAction INSTANCE = new ShareInAppAction();
    }

    public static void shareText(Context context, String title, String content, int shareType){
        sharemodule.ShareModuleService shareModuleService = ApiUtils.getApi(sharemodule.ShareModuleService.class);
        if (shareModuleService == null){
            return;
        }
        shareModuleService.shareLarkChatText(context, title, content, shareType);

    }

}
