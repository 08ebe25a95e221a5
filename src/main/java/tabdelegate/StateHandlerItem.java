/*
 * The workplace page state a router hands to its pages: the title bar and the title.
 */
package tabdelegate;

import com.ss.android.lark.maincore.ITitleController;
import com.ss.android.lark.maincore.ITitleInfo;

public class StateHandlerItem {
    private final ITitleController titleController;
    private final ITitleInfo titleInfo;

    public StateHandlerItem(ITitleController titleController, ITitleInfo titleInfo) {
        this.titleController = titleController;
        this.titleInfo = titleInfo;
    }

    public ITitleController getTitleController() {
        return titleController;
    }

    public ITitleInfo getTitleInfo() {
        return titleInfo;
    }
}
