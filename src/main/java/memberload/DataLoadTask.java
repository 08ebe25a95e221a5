/*
 * Loads the member picker's pages: run() loads the first page, loadMore the next one. It is told
 * about select-all and the current selection so the pages it delivers carry the right flags.
 */
package memberload;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberItem;

import java.util.Map;

public abstract class DataLoadTask implements Runnable {
    public abstract void loadMore(IGetDataCallback<SelectMemberData> callback);

    public abstract boolean hasMore();

    public abstract void setSelectAll(boolean selectAll);

    public abstract void updateSelectedItems(Map<String, SelectMemberItem> selectedItems);
}
