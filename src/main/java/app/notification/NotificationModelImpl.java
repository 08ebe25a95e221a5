/*
 * Reads and writes the notification channel and push scope for whichever account is current in the
 * user scope, through that account's settings repository. The account id is looked up again on
 * every call, so an account switch takes effect on the next call. When there is no current
 * account, the getters return null and setChannel does nothing. In the same case, setScope logs an
 * error and returns.
 */
package app.notification;

import androidx.lifecycle.LiveData;

import com.bytedance.lark.pb.email.client.v1.Setting;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.mail.userscope.utils.MailUserScope;

import tracing.CoverageTracker;

public class NotificationModelImpl implements NotificationModel {
    private final MailUserScope userScope;

    public NotificationModelImpl(MailUserScope userScope) {
        this.userScope = userScope;
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public LiveData<Integer> getChannel() {
        String accountId = userScope.getAccountManager().getCurrentAccountId();
        if (accountId != null) {
            return userScope.getSettingRepository().forAccount(accountId).getChannelLiveData();
        } else {
            return null;
        }
    }

    @Override
    public void setChannel(int channel) {
        String accountId = userScope.getAccountManager().getCurrentAccountId();
        if (accountId != null) {
            userScope.getSettingRepository().forAccount(accountId).updateChannel(channel, null);
        }
    }

    @Override
    public LiveData<Setting.NotificationScope> getScopeLiveData() {
        String accountId = userScope.getAccountManager().getCurrentAccountId();
        if (accountId != null) {
            return userScope.getSettingRepository().forAccount(accountId).getNotificationScopeLiveData();
        } else {
            return null;
        }
    }

    @Override
    public void setScope(Setting.NotificationScope scope) {
        String accountId = userScope.getAccountManager().getCurrentAccountId();
        if (accountId == null) {
            // The missing account is recorded and logged here, whereas setChannel ignores the same
            // case silently.
            CoverageTracker.record("modules/biz/mail/mail/", "NotificationModel", "46");
            Log.e("NotificationModel", "updateScope accountId == null");
            return;
        }

        // The Setting sent to the repository carries only the notification scope field, so no
        // other setting is included in this update.
        Setting setting = new Setting.Builder()
                .notificationScope(scope)
                .build();

        userScope.getSettingRepository()
                .forAccount(accountId)
                .updateSetting(setting, 28, null);
    }
}
