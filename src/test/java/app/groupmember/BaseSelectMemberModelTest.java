/*
 * Member picker: select-all then deselect counts from the chat's size; member info comes from the
 * IM SDK, from the chat's members when a chat is given.
 */
package app.groupmember;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.ChatChatter;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.im.sdk.service.impl.ImBackend;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberInitData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import memberload.DataLoadTask;
import membersearch.SearchCallback;
import membersearch.SearchParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSelectMemberModelTest {
    /**
     * A test model whose load task loads nothing and records each setSelectAll value it gets, with
     * no-op bundle and search hooks, so the base class's selection counting can be checked on its
     * own.
     */
    static class Model extends BaseSelectMemberModel {
        final List<Boolean> selectAllSeen = new ArrayList<>();

        /**
         * Sets the base class's initData from the given chat, which may be null.
         */
        Model(Chat chat) {
            initData = new SelectMemberInitData(chat);
        }

        @Override
        protected DataLoadTask createLoadTask(IGetDataCallback<SelectMemberData> cb) {
            return new DataLoadTask() {
                public void run() {}
                public void loadMore(IGetDataCallback<SelectMemberData> c) {}
                public boolean hasMore() { return false; }
                public void setSelectAll(boolean all) { selectAllSeen.add(all); }
                public void updateSelectedItems(Map<String, SelectMemberItem> items) {}
            };
        }

        @Override
        protected SearchParams getSearchParams() { return new SearchParams(); }

        public void initFromBundle(Bundle b, IGetDataCallback<SelectMemberInitData> c) {}

        public void searchMembers(String key, SearchCallback<List<SelectMemberItem>> c) {}
    }

    @Test
    public void selectAllThenDeselectThreeGives47() {
        Model model = new Model(new Chat("c1", "Team", 50));
        // After setSelectAll(true) the load task hears true exactly once, as selectAllSeen shows.
        model.loadInitialData(null);
        model.setSelectAll(true);
        // Deselecting three members after select-all counts down from the chat's size: 50 - 3 =
        // 47, and the result is no longer all-selected.
        for (String id : Arrays.asList("a", "b", "c")) {
            model.selectItem(new SelectMemberItem(id, id), false);
        }
        SelectResult result = model.buildSelectResult();
        assertEquals(47, result.getSelectedCount());
        assertFalse(result.isAllSelected());
        assertEquals(Arrays.asList(true), model.selectAllSeen);

        List<SelectMemberItem> found = Arrays.asList(new SelectMemberItem("a", "a"), new SelectMemberItem("d", "d"));
        // Search results are marked against the selection: a was deselected, so it comes back
        // unselected, while d, never touched, counts as selected under select-all.
        model.wrapSearchCallback(null).onSearchResult(found, "x");
        assertFalse(found.get(0).isSelected());
        assertTrue(found.get(1).isSelected());
    }

    @Test
    public void chatterInfoComesFromTheChatWhenOneIsGiven() {
        ImBackend.INSTANCE.reset();
        // One chat c1 with a single member u1, named Ann, in the backend.
        ImBackend.INSTANCE.addChat(new Chat("c1", "Team", 1), Arrays.asList(new Chatter("u1", "Ann")));
        List<Object> got = new ArrayList<>();
        IGetDataCallback<Chatter> cb = new IGetDataCallback<Chatter>() {
            public void onSuccess(Chatter c) { got.add(c); }
            public void onError(ErrorResult e) { got.add("error"); }
        };
        Model model = new Model(null);
        // With a chat id the info comes from the chat's members as a ChatChatter; with an empty
        // chat id Ann is still found; an unknown user with no chat ends in onError.
        model.getChatterInfo("u1", "c1", cb);
        model.getChatterInfo("u1", "", cb);
        model.getChatterInfo("u9", null, cb);
        assertTrue(got.get(0) instanceof ChatChatter);
        assertEquals("Ann", ((Chatter) got.get(1)).getName());
        assertEquals("error", got.get(2));
    }
}
