package team.picker.holder

import com.ss.android.lark.team.page.picker.base.BaseTeamPickerPiece
import com.ss.android.lark.team.page.picker.base.BaseTeamPickerTitlePiece

/**
 * DESCRIPTION：Piece的容器类。用于在team模块中管理多种PickPiece。
 */
class PickerPieceHolder(@JvmField val titlePiece: BaseTeamPickerTitlePiece, @JvmField val contentPiece: BaseTeamPickerPiece) {
}
