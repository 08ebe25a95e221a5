/*
 * Content piece of a team picker screen: the list a user picks from.
 */
package com.ss.android.lark.team.page.picker.base

abstract class BaseTeamPickerPiece
