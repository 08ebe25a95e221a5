/*
 * View holder of a message row.
 */
package binder;

import android.view.View;

public class MessageBinderHolder extends BinderHolder {
    public MessageBinderHolder(View itemView) {
        super(itemView);
    }
}
