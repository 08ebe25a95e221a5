/*
 * The title shown before a workplace page has its own: empty.
 */
package tabdelegate;

import com.ss.android.lark.maincore.ITitleInfo;

public class DefaultTitleInfo implements ITitleInfo {
    @Override
    public String getTitle() {
        return "";
    }
}
