/*
 * The meeting's configuration from the backend: the video chat config, once it has arrived.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import com.ss.android.vc.entity.LanguageType;

import java.util.ArrayList;
import java.util.List;

public class ConfigHolder {
    /** The video chat config: the languages meetings may be interpreted in. */
    public static class VideoChatConfig {
        private final List<LanguageType> meetingSupportInterpretationLanguage = new ArrayList<>();

        public List<LanguageType> getMeetingSupportInterpretationLanguage() { return meetingSupportInterpretationLanguage; }
    }

    /** A config value that is absent until the backend sends it. */
    public static class ConfigValue<T> {
        private T value;

        public T value() { return value; }
        public void set(T value) { this.value = value; }
    }

    private final ConfigValue<VideoChatConfig> videoChatConfig = new ConfigValue<>();

    public ConfigValue<VideoChatConfig> getVideoChatConfig() { return videoChatConfig; }
}
