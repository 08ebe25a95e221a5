/*
 * Connects the notification model to NotificationView. On create it observes the channel and scope
 * LiveData with the view's lifecycle owner and pushes every non-null value to the view. Writes go
 * the other way: the view delegate forwards setChannel and setScope to the model and reads the
 * scope's current value. The LiveData is fetched only once, in create. If no account exists at
 * that moment, nothing is observed and later account changes are not picked up by this presenter.
 */
package app.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.lark.pb.email.client.v1.Setting;
import com.larksuite.framework.mvp.BasePresenter;
import com.ss.android.lark.mail.impl.settings.subsetting.notification.NotificationView;

public class NotificationPresenter extends BasePresenter<NotificationModel, NotificationView, NotificationViewDelegate> {
    public NotificationPresenter(NotificationModel model, NotificationView view) {
        super(model, view);
    }

    @Override
    public void create() {
        super.create();
        // The model returns no LiveData while there is no current account
        LiveData<Integer> channelLiveData = getModel().getChannel();
        if (channelLiveData != null) {
            // The observer is bound to the view's lifecycle, so updates stop once that owner is
            // destroyed.
            channelLiveData.observe(getView().getLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer channel) {
                    // Null values are skipped, so the view keeps showing the last valid channel.
                    if (channel != null) {
                        getView().showChannel(channel);
                    }
                }
            });
        }

        LiveData<Setting.NotificationScope> scopeLiveData = getModel().getScopeLiveData();
        if (scopeLiveData != null) {
            scopeLiveData.observe(getView().getLifecycleOwner(), new Observer<Setting.NotificationScope>() {
                @Override
                public void onChanged(Setting.NotificationScope notificationScope) {
                    if (notificationScope != null) {
                        getView().showScope(notificationScope);
                    }
                }
            });
        }
    }

    public void onBackPressed() {
        getView().onBackPressed();
    }

    @Override
    protected NotificationViewDelegate createViewDelegate() {
        return new NotificationViewDelegate() {
            @Override
            public Setting.NotificationScope getScope() {
                // Returns null when there is no current account. Otherwise it returns the latest
                // value, which can still be null before any value has been set.
                if (getModel().getScopeLiveData() == null) {
                    return null;
                }
                return getModel().getScopeLiveData().getValue();
            }

            @Override
            public void setChannel(int channel) {
                getModel().setChannel(channel);
            }

            @Override
            public void setScope(Setting.NotificationScope scope) {
                getModel().setScope(scope);
            }
        };
    }

    /**
     * 向上层代理提供更新响应
     */
    public NotificationCallback getNotificationCallback() {
        // The view itself is returned as the callback, so NotificationView must implement
        // NotificationCallback.
        return getView();
    }
}
