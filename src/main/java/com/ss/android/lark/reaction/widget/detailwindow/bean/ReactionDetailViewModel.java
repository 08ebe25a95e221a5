/*
 * One reaction with the users who gave it, as the reaction detail window lists it.
 */
package com.ss.android.lark.reaction.widget.detailwindow.bean;

public class ReactionDetailViewModel {
}
