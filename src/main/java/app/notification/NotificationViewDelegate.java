/*
 * Calls the notification view makes into the presenter: read the current push scope, or write a
 * new channel or scope.
 */
package app.notification;

import com.bytedance.lark.pb.email.client.v1.Setting;
import com.larksuite.framework.mvp.IView;

public interface NotificationViewDelegate extends IView.IViewDelegate {
    /**
     * 获取推送状态
     *
     * @return 返回 scope
     */
    Setting.NotificationScope getScope();

    /**
     * 设置收信通知的channel
     */
    void setChannel(int channel);

    /**
     * 更新推送状态
     */
    void setScope(Setting.NotificationScope scope);
}
