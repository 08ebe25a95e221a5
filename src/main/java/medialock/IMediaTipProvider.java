/*
 * Supplies the media mutex with per-scene settings and the busy tips it shows.
 */
package medialock;

import com.ss.android.lark.media.MediaMutex;
import com.ss.android.lark.media.MediaType;
import com.ss.android.lark.media.Scene;

import java.util.Map;

public interface IMediaTipProvider {
    interface OnFetchSettingsListener {
        void onSettingsFetched(Map<Scene, MediaMutex.SceneMediaConfig> configs);
    }

    void fetchSettings(OnFetchSettingsListener listener);

    String getOccupiedTip(MediaType action, Scene scene, String i18nKey);

    String getOccupiedTipByKey(MediaType action, Scene scene, String i18nKey);

    boolean isEnabled();
}
