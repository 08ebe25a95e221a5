/*
 * Pairs a received-push and a canceled-push notification, each carrying a StatusEvent.
 */
package app.dependency;

import com.ss.android.lark.biz.im.api.StatusEvent;

public interface PushDependency {

    public void onPushReceived(StatusEvent statusEvent);

    public void onPushCanceled(StatusEvent statusEvent);
}
