/*
 * Reads breakout-room facts for the whiteboard through the root control's breakout-room control.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule

class WhiteboardBreakoutPresenter(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl) {
   /**
    * Each getter returns null when getBreakoutRoomControl yields null, so callers must handle null
    * apart from false or a real id.
    */
   fun getBreakoutRoomId(): String? {
       return rootControl.getBreakoutRoomControl()?.getBreakoutRoomId()
   }

   fun isBreakoutRoomActive(): Boolean? {
       return rootControl.getBreakoutRoomControl()?.isBreakoutRoomOn()
   }

   fun isBreakoutRoomHost(): Boolean? {
      return rootControl.getBreakoutRoomControl()?.isHost()
   }

   fun isBreakoutRoomAllowed(): Boolean? {
      return rootControl.getBreakoutRoomControl()?.isRoomSwitching()
   }
}
