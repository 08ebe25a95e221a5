/*
 * Receives badge-setting load results and discards both the result and any error.
 */
package app.usersetting;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;

import badgeresult.BadgeSettingResult;

class NotificationDataCallback implements IGetDataCallback<BadgeSettingResult> {

    @Override
    public void onSuccess(BadgeSettingResult badgeSettingResult) {
    }

    @Override
    public void onError(ErrorResult errorResult) {
    }
}
