/*
 * The status emoji a participant shows on the tile (hand raise, step away).
 */
package com.ss.android.vc.entity;

public class ConditionEmojiInfo {
    private boolean handsUp;
    private boolean stepUp;

    public boolean isHandsUp() { return handsUp; }
    public void setHandsUp(boolean handsUp) { this.handsUp = handsUp; }
    public boolean isStepUp() { return stepUp; }
    public void setStepUp(boolean stepUp) { this.stepUp = stepUp; }
}
