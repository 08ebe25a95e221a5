/*
 * Title piece of a team picker screen.
 */
package com.ss.android.lark.team.page.picker.base

abstract class BaseTeamPickerTitlePiece
