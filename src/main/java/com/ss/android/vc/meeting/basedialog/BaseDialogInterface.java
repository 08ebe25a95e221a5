/*
 * A meeting dialog that a view control can show: its title and message.
 */
package com.ss.android.vc.meeting.basedialog;

public interface BaseDialogInterface {
    String getTitle();

    String getMessage();
}
