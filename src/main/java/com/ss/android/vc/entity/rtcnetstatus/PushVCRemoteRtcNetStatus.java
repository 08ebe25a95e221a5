/*
 * Push: the network quality of remote RTC users, by RTC join id (0 unknown, 1-2 good, 3 poor,
 * 4 and up bad).
 */
package com.ss.android.vc.entity.rtcnetstatus;

import java.util.HashMap;
import java.util.Map;

public class PushVCRemoteRtcNetStatus {
    private Map<String, Integer> qualityByRtcJoinId = new HashMap<>();

    public Map<String, Integer> getQualityByRtcJoinId() { return qualityByRtcJoinId; }
    public void setQualityByRtcJoinId(Map<String, Integer> map) { this.qualityByRtcJoinId = map; }
}
