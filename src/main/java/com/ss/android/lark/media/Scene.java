/*
 * The features that take the camera, microphone or speaker.
 */
package com.ss.android.lark.media;

public enum Scene {
    VC_MEETING, VC_RINGING, VOIP_MEETING, VOIP_RINGING, VC_VOICE_PRINT_RECORD, VC_RING_TONE,
    Minutes_Record, Minutes_Play, IM_Audio_Record, IM_Audio_Play, IM_Video_Play, IM_Video_Record, IM_Camera,
    Little_App_Audio_Play, Little_App_Scan, Little_App_Audio_Record, Little_App_Video_Record,
    CCM_Audio_Record, CCM_Video_Record, CCM_Photo, CCM_Audio_Play
}
