/*
 * The share module: shares text into a chat.
 */
package sharemodule;

import android.content.Context;

public interface ShareModuleService {
    void shareLarkChatText(Context context, String title, String content, int shareType);
}
