/*
 * Model contract for the notification settings screen: it exposes the receive-notification channel
 * and the push scope as LiveData and accepts new values for both. Implementations may return null
 * LiveData.
 */
package app.notification;

import androidx.lifecycle.LiveData;

import com.bytedance.lark.pb.email.client.v1.Setting;
import com.larksuite.framework.mvp.IModel;

public interface NotificationModel extends IModel {
    /**
     * 获取收信通知channel
     */
    LiveData<Integer> getChannel();

    /**
     * 设置收信通知的channel
     * @param channel channel的值
     */
    void setChannel(int channel);

    /**
     * 获取推送设置的状态
     */
    LiveData<Setting.NotificationScope> getScopeLiveData();

    /**
     * 设置推送状态
     */
    void setScope(Setting.NotificationScope scope);
}
