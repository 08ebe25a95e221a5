/*
 * Stand-in for the whiteboard engine's client: keeps the render view it draws into and the
 * document whiteboard state it was given.
 */
package whiteboard

import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState
import com.ss.android.vc.wb.adapter.view.WbRenderView

class WbClient {
    var renderView: WbRenderView? = null
    var boardState: CcmWhiteBoardState? = null
}
