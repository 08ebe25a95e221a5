/*
 * The chat screen as its list binders see it: context, chat id and whether read reports are off.
 */
package chatui;

import android.content.Context;

public interface ChatView {
    Context getContext();

    String getChatId();

    boolean isReadReportDisabled();
}
