/*
 * KvRepo over one of the app's preference stores (user or global).
 */
package kvrepo

import com.ss.android.lark.util.share_preference.BaseSP

open class SpKvRepo(sp: BaseSP) : NativeSpKvRepo(sp.sharedPreferences)
