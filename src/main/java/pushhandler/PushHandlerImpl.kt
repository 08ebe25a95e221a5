/*
 * Feed push handler of one signed-in user: hands each push to the listeners registered now.
 */
package pushhandler

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor
import feedpush.PushInfo
import feedpush.PushListener
import java.util.concurrent.CopyOnWriteArraySet

class PushHandlerImpl(val passport: Passport, val accessor: PassportAccessor) : PushHandler {
    private val listeners = CopyOnWriteArraySet<PushListener>()

    override fun addListener(listener: PushListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PushListener) {
        listeners.remove(listener)
    }

    override fun handle(pushInfo: PushInfo) {
        listeners.forEach { it.onPush(pushInfo) }
    }
}
