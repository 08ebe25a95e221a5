/*
 * Title of the add-member picker.
 */
package com.ss.android.lark.team.page.picker.add_member

import com.ss.android.lark.team.page.picker.base.BaseTeamPickerTitlePiece
import javax.inject.Inject

class AddMemberPickerTitlePiece @Inject constructor() : BaseTeamPickerTitlePiece()
