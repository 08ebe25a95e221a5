/*
 * Binds one kind of mail profile row: subclasses make and fill the row; this base shows the name,
 * applies a value style, draws the bottom line except under the last row, and keeps the
 * screen's dependency.
 */
package sydevan.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.mail.impl.sydevan.SydeVanItemDependency;
import com.ss.android.lark.mail.impl.sydevan.fields.base.TextStyle;
import com.ss.android.lark.ui.ExpandTextView;

public abstract class ProfileItemBinder<T extends ProfileItem, D extends SydeVanItemDependency> {
    /** Space kept free beside the name and value, in px. */
    private static final int RESERVED_WIDTH = 48;

    private final D dependency;

    public ProfileItemBinder(D dependency) {
        this.dependency = dependency;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindView(View convertView, T item, boolean isLastItem);

    public D getDependency() {
        return dependency;
    }

    public int getReservedWidth() {
        return RESERVED_WIDTH;
    }

    protected void bindName(TextView nameView, String name) {
        nameView.setText(name);
        nameView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    protected void applyTextStyle(TextStyle style, ExpandTextView valueView, Drawable expandDrawable, Drawable shrinkDrawable) {
        valueView.setCollapsedLines(style.getMaxLines());
        valueView.setToggleDrawables(style.isExpandable() ? expandDrawable : null, style.isExpandable() ? shrinkDrawable : null);
    }

    protected void bindBottomLine(View line, boolean isLastItem) {
        line.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }
}
