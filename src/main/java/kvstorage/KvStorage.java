/*
 * Opens the key-value repos of the privacy-API monitor by name and process mode.
 */
package kvstorage;

import com.ss.android.lark.storage.LarkKVStorage;
import com.ss.android.lark.storage.kv.repo.KVRepoConfig;
import com.ss.android.lark.storage.kv.repo.KvStore;
import com.ss.android.lark.util.share_preference.UserSP;
import com.ss.android.lark.utils.LarkContext;

public final class KvStorage {
    private KvStorage() {
    }

    public static KvStore getRepo(String repoName, KVRepoConfig.Mode mode, boolean distinguishUser) {
        // With distinguishUser, the current user id is appended, so repo "events" for user 42
        // opens store "events_42", one store per user.
        String name = distinguishUser ? repoName + "_" + UserSP.getCurrentUserId() : repoName;
        // Every repo is a store of the single "monitor" storage, and the mode is passed as its
        // enum constant name.
        return LarkKVStorage.createStorage(LarkContext.getApplication(), "monitor").openStore(name, mode.name());
    }
}
