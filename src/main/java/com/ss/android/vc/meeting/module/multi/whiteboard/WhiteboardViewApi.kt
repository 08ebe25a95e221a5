/*
 * Declares the calls a whiteboard view makes on the board layer for opacity, reservation, board
 * state, client start-up and the render surface. WhiteboardMvpView.WhiteboardPresenter declares
 * the same signatures.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import board.BoardState
import com.ss.android.vc.wb.adapter.view.WbRenderView

interface WhiteboardViewApi {
    fun setWhiteboardFade(alpha: Float)

    fun setWhiteboardAlpha(alpha: Float)
    fun getWhiteboardAlpha(): Float

    fun setWhiteboardTransparency(alpha: Float)

    fun setReservation(reservedFor: String, isReserving: Boolean)

    fun getWhiteboardState(): BoardState

    fun initWbClient()

    fun setRenderView(view: WbRenderView)
}
