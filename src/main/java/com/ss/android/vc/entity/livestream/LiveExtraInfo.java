/*
 * Extra facts about a meeting's live stream.
 */
package com.ss.android.vc.entity.livestream;

public class LiveExtraInfo {
}
