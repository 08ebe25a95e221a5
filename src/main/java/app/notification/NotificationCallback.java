/*
 * Callback for refreshing the notification list and reporting which NotificationOption was chosen.
 */
package app.notification;

import com.ss.android.lark.mail.impl.entity.NotificationOption;

public interface NotificationCallback {
    void onRefresh();

    void onItemSelected(NotificationOption item);
}
