/*
 * One row of the spoken-language list: a language and whether it is chosen.
 */
package com.ss.android.vc.meeting.module.subtitle.spokenlanguage.userlanguage;

import com.ss.android.vc.entity.MeetingLanguage;

public class SubtitleUserSpokenLangVM {
    private MeetingLanguage language;
    private boolean selected;

    public MeetingLanguage getLanguage() { return language; }
    public void setLanguage(MeetingLanguage language) { this.language = language; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
