/*
 * State that belongs to one meeting rather than to the user: whether it was created here, the
 * beauty switch, the call-me audio mode and whether the camera is ready.
 */
package com.ss.android.vc.meeting.model;

public class MeetingSpecificData {
    private Boolean createdState;
    private Boolean beautyState;
    private int callMeMode;
    private boolean cameraReady;

    public Boolean isCreatedState() { return createdState; }
    public void setCreatedState(Boolean created) { this.createdState = created; }
    public Boolean getBeautyState() { return beautyState; }
    public void setBeautyState(Boolean on) { this.beautyState = on; }
    public int getCallMeMode() { return callMeMode; }
    public void setCallMeMode(int mode) { this.callMeMode = mode; }
    public boolean isCameraReady() { return cameraReady; }
    public void setCameraReady(boolean ready) { this.cameraReady = ready; }
}
