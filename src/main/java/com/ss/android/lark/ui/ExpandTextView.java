/*
 * A text view that shows a few lines collapsed and expands on tap; the toggle icons show which
 * way a tap goes.
 */
package com.ss.android.lark.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends AppCompatTextView {
    private int collapsedLines = Integer.MAX_VALUE;
    private boolean expanded;
    private Drawable expandDrawable;
    private Drawable shrinkDrawable;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
        setExpanded(expanded);
    }

    public void setToggleDrawables(Drawable expand, Drawable shrink) {
        expandDrawable = expand;
        shrinkDrawable = shrink;
        setExpanded(expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        setCompoundDrawablesWithIntrinsicBounds(null, null, expanded ? shrinkDrawable : expandDrawable, null);
    }
}
