/*
 * Ties trace and error reporting to the UserGrowth business and OnBoarding scene, and hands out a
 * new session on each call, each tracking ug_get_source_event.
 */
package evralin

import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene

object OnBoardingAppreciable : AppreciableBase() {
    override fun getBiz(): Biz {
        return Biz.UserGrowth
    }

    override fun getScene(): Scene {
        return Scene.OnBoarding
    }

    fun createSession(): AppreciableBase.AppreciableSession {
        return AppreciableBase.AppreciableSession(Event.ug_get_source_event, this)
    }
}
