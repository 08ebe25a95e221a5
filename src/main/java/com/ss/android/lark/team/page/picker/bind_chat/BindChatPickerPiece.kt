/*
 * Picks the chat to bind to a team.
 */
package com.ss.android.lark.team.page.picker.bind_chat

import com.ss.android.lark.team.page.picker.base.BaseTeamPickerPiece
import javax.inject.Inject

class BindChatPickerPiece @Inject constructor() : BaseTeamPickerPiece()
