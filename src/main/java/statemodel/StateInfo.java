/*
 * A call state and when it was reached.
 */
package statemodel;

import com.ss.android.vc.meeting.framework.statemachine.StatusNode;

public class StateInfo {
    private final StatusNode state;
    private final long time;

    public StateInfo(StatusNode state, long time) {
        this.state = state;
        this.time = time;
    }

    public StatusNode getState() { return state; }
    public long getTime() { return time; }
}
