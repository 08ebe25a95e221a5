/*
 * Returns the Core business key-value store from LarkKVStorage, passing the distinguishUserID flag
 * through unchanged.
 */
package app.storage;

import com.ss.android.lark.storage.LarkKVStorage;
import com.ss.android.lark.storage.kv.repo.KvStore;
import com.suite.lark.component.protocol.Biz;

public class KvRepoProvider {

    public static KvStore getCoreRepo(boolean distinguishUserID) {
        return LarkKVStorage.getKVRepo(Biz.Core, distinguishUserID);
    }
}
