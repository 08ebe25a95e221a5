/*
 * Tests UserRepoProvider with fields set by hand. A repo built with a key converter reads and
 * writes under converted keys in the storage of that user alone.
 */
package com.ss.android.vc.usercomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.android.lark.storage.kv.storage.UserKVStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserRepoProviderTest {
    /**
     * Sets userId and userKV directly instead of going through any lookup. The storage is scoped
     * to the given user id.
     */
    private static UserRepoProvider provider(String userId) {
        UserRepoProvider p = new UserRepoProvider();
        p.userId = userId;
        p.userKV = new UserKVStorage(RuntimeEnvironment.getApplication(), userId);
        return p;
    }

    @Test
    public void converterMergesTheProvidersUserIdIntoEachKeyOfThatUsersRepo() {
        UserRepoProvider u1 = provider("u1");
        // The converter turns "lang" into "u1#lang", so the value is stored under that key in u1's
        // storage.
        u1.getRepoWithConverter((userId, key) -> userId + "#" + key).putString("lang", "en");

        assertEquals("en", u1.getRepoWithConverter((userId, key) -> userId + "#" + key).getString("lang"));
        assertEquals("en", u1.getUserRepo().getString("u1#lang"));
        // The plain key is absent from u1's storage, and u2's storage does not see u1's converted
        // key.
        assertNull(u1.getUserRepo().getString("lang"));
        assertNull(provider("u2").getUserRepo().getString("u1#lang"));
    }
}
