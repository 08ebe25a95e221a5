/*
 * Picks the members to add to a team.
 */
package com.ss.android.lark.team.page.picker.add_member

import com.ss.android.lark.team.page.picker.base.BaseTeamPickerPiece
import javax.inject.Inject

class AddMemberPickerPiece @Inject constructor() : BaseTeamPickerPiece()
