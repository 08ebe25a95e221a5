/*
 * Tracks dialog dismissals: DismissMonitor is told each time a dialog is closed in code.
 */
package com.ss.android.vc.meeting.module.multi;

import android.app.Dialog;

import com.ss.android.lark.log.Log;

public final class DialogDismissHelper {
    private DialogDismissHelper() {
    }

    /** Tells DismissMonitor that dialog was closed in code. */
    public static void onDismiss(Dialog dialog) {
        DismissMonitor.onDismiss(dialog);
    }

    public static final class DismissMonitor {
        private DismissMonitor() {
        }

        public static void onDismiss(Dialog dialog) {
            Log.d("DismissMonitor", "dismissed " + dialog.getClass().getSimpleName());
        }
    }
}
