/*
 * Hears a call state machine set and enter its states.
 */
package stateflow;

import com.ss.android.vc.meeting.framework.statemachine.StatusNode;

public interface StateListener {
    void onStateEnter(StatusNode stateNode);

    void onStateSet(StatusNode stateNode);
}
