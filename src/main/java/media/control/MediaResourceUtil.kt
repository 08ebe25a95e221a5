/*
 * Supplies the media mutex with the tip text shown to users and with per-scene settings.
 * registerTipProvider installs a MediaTipProvider on the MediaMutex singleton. When the mutex asks
 * for settings, fetchSettings requests the "vc_media_resource_mutex" setting, and SettingsCallback
 * turns the returned JSON into a map keyed by Scene. When a resource is busy, the tip methods
 * return a fixed toast for the call, voiceprint and ring tone scenes. Every other scene fills the
 * View_G_CurrentDoingTryLater template with an action phrase from getActionText and a scene phrase
 * from getSceneText or translateI18nKey. No state is kept between calls.
 */
package media.control

import android.text.TextUtils
import callback.ErrorInfo
import callback.ResultCallback
import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene
import com.ss.android.lark.saxdz51.R
import com.ss.android.lark.utils.UIHelper
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.media.MediaResourceConfig
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.net.service.VCSettingsService
import medialock.IMediaTipProvider
import java.util.HashMap

object MediaResourceUtil {

    private val tag = "MediaResourceUtil"


    internal class MediaTipProvider : IMediaTipProvider {
        /**
         * Adapts the settings result for the listener, which gets one call per result: either the
         * parsed map or an empty one, never null.
         */
        internal class SettingsCallback(private val listener: IMediaTipProvider.OnFetchSettingsListener) : ResultCallback<String?> {
            override fun onSuccess(value: String?) {
                VcLogger.info(tag, "fetchSettings", "success")
                // When parseJson yields null, the loop is skipped and the listener still receives
                // an empty map.
                val mediaResourceConfig = MediaResourceConfig.parseJson(value)
                val map: MutableMap<Scene, MediaMutex.SceneMediaConfig> = HashMap()
                if (mediaResourceConfig != null) {
                    for (config in mediaResourceConfig.configList) {
                        // Entries without a scene are dropped. If two entries share a scene, the
                        // later one in configList wins because it overwrites the map slot.
                        if(config?.scene != null) {
                            map[config.scene] = config
                        }
                    }
                }
                listener.onSettingsFetched(map)
            }

            override fun onError(errorInfo: ErrorInfo) {
                VcLogger.error(tag, "fetchSettings", "error = " + errorInfo.errorMessage)
                // An error is reported as an empty map rather than passed on, so the listener sees
                // the same result as a success that found no configs.
                val map: MutableMap<Scene, MediaMutex.SceneMediaConfig> = HashMap()
                listener.onSettingsFetched(map)
            }
        }

        override fun fetchSettings(listener: IMediaTipProvider.OnFetchSettingsListener) {
            VCSettingsService.getSettings("vc_media_resource_mutex", SettingsCallback(listener), true)
        }

        override fun getOccupiedTip(action: MediaType, scene: Scene, i18nKey: String?): String {
            // These scenes return a dedicated toast and ignore the action. Every other scene goes
            // to the empty else branch and on to the template below.
            when (scene) {
                Scene.VC_MEETING, Scene.VOIP_MEETING -> {
                    return DisplayUtils.getString(R.string.View_G_InMeetingTryLater_Toast)
                }
                Scene.VC_RINGING, Scene.VOIP_RINGING -> {
                    return DisplayUtils.getString(R.string.View_G_InCallTryLater_Toast)
                }
                Scene.VC_VOICE_PRINT_RECORD -> {
                    return DisplayUtils.getString(R.string.View_G_CreatingVoiceprintTryLater_Toast)
                }
                Scene.VC_RING_TONE -> {
                    return DisplayUtils.getString(R.string.View_G_TestRingtoneTryLater_Toast)
                }
                else -> {
                }
            }
            // Example: action Camera and scene IM_Camera put the View_G_CameraUsed_Fill and
            // View_G_Camera_Fill strings into the "action" and "scene" slots of
            // View_G_CurrentDoingTryLater. An action or scene with no mapping fills its slot with
            // an empty string.
            val map: MutableMap<String, String> = HashMap()
            map["action"] = getActionText(action)
            map["scene"] = getSceneText(scene)
            return UIHelper.mustacheFormat(R.string.View_G_CurrentDoingTryLater, map)
        }

        /**
         * Same as getOccupiedTip except for the scene slot, which prefers a caller-supplied
         * i18nKey over the scene mapping.
         */
        override fun getOccupiedTipByKey(action: MediaType, scene: Scene, i18nKey: String?): String {
            when (scene) {
                Scene.VC_MEETING, Scene.VOIP_MEETING -> {
                    return DisplayUtils.getString(R.string.View_G_InMeetingTryLater_Toast)
                }
                Scene.VC_RINGING, Scene.VOIP_RINGING -> {
                    return DisplayUtils.getString(R.string.View_G_InCallTryLater_Toast)
                }
                Scene.VC_VOICE_PRINT_RECORD -> {
                    return DisplayUtils.getString(R.string.View_G_CreatingVoiceprintTryLater_Toast)
                }
                Scene.VC_RING_TONE -> {
                    return DisplayUtils.getString(R.string.View_G_TestRingtoneTryLater_Toast)
                }
                else -> {
                }
            }
            val map: MutableMap<String, String> = HashMap()
            map["action"] = getActionText(action)
            // A null or empty key falls back to getSceneText. A non-empty key that
            // translateI18nKey does not recognise gives an empty scene phrase, not the fallback.
            if (TextUtils.isEmpty(i18nKey)) {
                map["scene"] = getSceneText(scene)
            } else {
                map["scene"] = translateI18nKey(i18nKey)
            }
            return UIHelper.mustacheFormat(R.string.View_G_CurrentDoingTryLater, map)
        }

        override fun isEnabled(): Boolean {
            return true
        }

        /**
         * Maps a fixed set of resource-name strings to their localized text. The key must match a
         * name exactly; null, empty or unknown keys return an empty string.
         */
        fun translateI18nKey(i18nKey: String?): String {
            var temp = ""
            if (!TextUtils.isEmpty(i18nKey)) {
                if (null != i18nKey) {
                    when (i18nKey) {
                        "View_G_Meeting_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Meeting_Fill)
                        "View_G_Camera_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Camera_Fill)
                        "View_G_Playing_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Playing_Fill)
                        "View_G_App_Fill" -> temp = DisplayUtils.getString(R.string.View_G_App_Fill)
                        "View_G_Video_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Video_Fill)
                        "View_G_Voice_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Voice_Fill)
                        "View_G_FeishuMinutes" -> temp = DisplayUtils.getString(R.string.View_G_FeishuMinutes)
                        "View_G_Docs_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Docs_Fill)
                        "View_G_Recording_Fill" -> temp = DisplayUtils.getString(R.string.View_G_Recording_Fill)
                        "View_G_CameraUsed_Fill" -> temp = DisplayUtils.getString(R.string.View_G_CameraUsed_Fill)
                    }
                }
            }
            return temp
        }
    }

    fun registerTipProvider() {
        // Each call creates a new MediaTipProvider and installs it on the mutex.
        MediaMutex.Companion.getInstance().setTipProvider(MediaTipProvider())
    }

    /**
     * Only Camera, Audio_Record and Audio_Play have phrases. Any other MediaType yields an empty
     * string, which leaves the action slot blank in the template.
     */
    fun getActionText(action: MediaType): String {
        return when (action) {
            MediaType.Camera -> {
                DisplayUtils.getString(R.string.View_G_CameraUsed_Fill)
            }
            MediaType.Audio_Record -> {
                DisplayUtils.getString(R.string.View_G_Recording_Fill)
            }
            MediaType.Audio_Play -> {
                DisplayUtils.getString(R.string.View_G_Playing_Fill)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Groups scenes by feature. VC and VOIP meeting and ringing all map to the meeting phrase, and
     * Minutes record and play both map to View_G_FeishuMinutes. Scenes not listed, such as
     * VC_VOICE_PRINT_RECORD or VC_RING_TONE, return an empty string.
     */
    fun getSceneText(scene: Scene): String {
        when (scene) {
            Scene.VC_MEETING, Scene.VC_RINGING, Scene.VOIP_MEETING, Scene.VOIP_RINGING -> {
                return DisplayUtils.getString(R.string.View_G_Meeting_Fill)
            }
            Scene.Minutes_Record, Scene.Minutes_Play -> {
                return DisplayUtils.getString(R.string.View_G_FeishuMinutes)
            }
            Scene.IM_Audio_Record, Scene.IM_Audio_Play -> {
                return DisplayUtils.getString(R.string.View_G_Voice_Fill)
            }
            Scene.IM_Video_Play, Scene.IM_Video_Record -> {
                return DisplayUtils.getString(R.string.View_G_Video_Fill)
            }
            Scene.IM_Camera -> {
                return DisplayUtils.getString(R.string.View_G_Camera_Fill)
            }
            Scene.Little_App_Audio_Play, Scene.Little_App_Scan, Scene.Little_App_Audio_Record, Scene.Little_App_Video_Record -> {
                return DisplayUtils.getString(R.string.View_G_App_Fill)
            }
            Scene.CCM_Audio_Record, Scene.CCM_Video_Record, Scene.CCM_Photo, Scene.CCM_Audio_Play -> {
                return DisplayUtils.getString(R.string.View_G_Docs_Fill)
            }
            else -> {}
        }
        return ""
    }
}
