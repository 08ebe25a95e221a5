/*
 * Where the reaction bar is shown.
 */
package com.ss.android.vc.meeting.module.reaction.view.reaction;

public enum ReactionPosition {
    BOTTOM, RIGHT, FLOAT
}
