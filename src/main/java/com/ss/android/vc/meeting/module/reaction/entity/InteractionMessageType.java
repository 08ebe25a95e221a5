/*
 * The kind of an interaction message.
 */
package com.ss.android.vc.meeting.module.reaction.entity;

public enum InteractionMessageType {
    UNKNOWN, TEXT, REACTION, SYSTEM, ENCRYPTED
}
