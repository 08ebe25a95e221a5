/*
 * Picks the stream spec for a scene and turns it into the resolution config a subscription takes.
 */
package com.ss.android.vc.meeting.utils

import com.ss.android.vc.meeting.framework.meeting.rtcstream.ResolutionConfig
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamSpec

class ResolutionConfigUtil {
    companion object {
        fun getStreamSpec(scene: StreamSpec.Scene, resolution: StreamSpec.Resolution): StreamSpec {
            return StreamSpec(scene, resolution, if (scene == StreamSpec.Scene.MEETING_FULL_VIEW) 30 else 15)
        }

        @JvmStatic
        fun toResolutionConfig(spec: StreamSpec): ResolutionConfig {
            return ResolutionConfig(spec.resolution.width, spec.resolution.height, spec.fps)
        }
    }
}
