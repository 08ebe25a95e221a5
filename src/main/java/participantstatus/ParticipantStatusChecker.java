/*
 * Tells whether a participant has a hand raised or a step-away status showing.
 */
package participantstatus;

import com.ss.android.vc.entity.ConditionEmojiInfo;
import com.ss.android.vc.entity.Participant;

public class ParticipantStatusChecker {
    public boolean check(Participant participant) {
        if (participant == null || participant.getParticipantSettings() == null) return false;
        ConditionEmojiInfo info = participant.getParticipantSettings().getConditionEmojiInfo();
        return info != null && (info.isHandsUp() || info.isStepUp());
    }
}
