/*
 * A user-scoped store that derives a key prefix from its class name and the injected user id.
 */
package passport.storage.kv

import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.storage.kv.storage.KvStorage
import tracker.PassportEventTracker
import javax.inject.Inject

@UserScope
class UserKvStoreImpl @Inject constructor(
  userId: String,
  private val kvStorage: KvStorage,
  private val passportEventTracker: PassportEventTracker
) : UserKvStore {

    /**
     * Computed once at construction, so it stays fixed to this instance's user.
     */
    private val userKeyPrefix = userKey(UserKvStoreImpl::class.simpleName ?: "", userId)
}
