/*
 * KvRepo over a plain SharedPreferences instance: the native store that values migrate from.
 */
package kvrepo

import android.content.SharedPreferences
import com.ss.android.lark.storage.kv.repo.KvStore

open class NativeSpKvRepo(preferences: SharedPreferences) : KvStore(preferences)
