/*
 * Title of the bind-chat picker.
 */
package com.ss.android.lark.team.page.picker.bind_chat

import com.ss.android.lark.team.page.picker.base.BaseTeamPickerTitlePiece
import javax.inject.Inject

class BindChatTitlePiece @Inject constructor() : BaseTeamPickerTitlePiece()
