/*
 * The error page shown in preview for a failed template: an alert image and a message naming the
 * template; no template id, no page.
 */
package errorpage;

import android.text.TextUtils;

import com.ss.android.lark.resources.R;
import com.ss.android.lark.utils.UIHelper;

public final class ErrorPageUtils {
    private ErrorPageUtils() {
    }

    public static ErrorPageInfo getErrorPage(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return new ErrorPageInfo(android.R.drawable.ic_dialog_alert,
                UIHelper.getString(R.string.workplace_template_unavailable) + " " + id);
    }

    public static class ErrorPageInfo {
        public final int imageRes;
        public final String message;

        public ErrorPageInfo(int imageRes, String message) {
            this.imageRes = imageRes;
            this.message = message;
        }
    }
}
