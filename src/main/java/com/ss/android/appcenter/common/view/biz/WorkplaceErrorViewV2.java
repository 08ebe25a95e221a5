/*
 * The workplace error page with an image and a message; the preview style is used for pages opened
 * by app link.
 */
package com.ss.android.appcenter.common.view.biz;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.opmonitor.model.OPMonitorCode;

public class WorkplaceErrorViewV2 extends LinearLayout {
    private final ImageView image;
    private final TextView message;

    /**
     * The image sits above the message, both centred in a vertical column. Neither has content
     * until the setters below are called.
     */
    public WorkplaceErrorViewV2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        message = new TextView(context);
        addView(image);
        addView(message);
    }

    /**
     * A null code clears the message to empty text rather than failing. Otherwise the code's
     * message field is shown as it is.
     */
    public void setErrorMessage(OPMonitorCode code) {
        message.setText(code == null ? "" : code.message);
    }

    public void setErrorMessage(String text) {
        message.setText(text);
    }

    /**
     * Until this is called the image view has no drawable and shows nothing.
     */
    public void setImageRes(int resId) {
        image.setImageResource(resId);
    }

    /**
     * Only the message's text gravity changes, and the image and layout stay as built. The call
     * cannot be undone here.
     */
    public void setupPreviewStyle() {
        message.setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
