/*
 * The workplace load-failed page: a message asking to tap to retry.
 */
package com.ss.android.appcenter.common.view.biz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.resources.R;

public class WorkplaceErrorView extends LinearLayout {
    public WorkplaceErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content is built only once. A later call sees a child already present and returns, so
     * repeated setup never stacks messages.
     */
    public void setup() {
        // Children added any other way, such as from a layout, also make setup skip its own
        // message.
        if (getChildCount() > 0) {
            return;
        }
        // The message is centred in both directions within the view.
        setGravity(Gravity.CENTER);
        TextView message = new TextView(getContext());
        message.setText(R.string.workplace_load_failed_retry);
        addView(message);
    }
}
