/*
 * Splits a call's state-machine callbacks into per-state hooks. The state machine calls onStateSet
 * and onStateEnter with a StatusNode, and each switch routes it to a set or enter method; the set
 * methods record the node in currentState. Entering Idle instead runs the handle method of
 * whichever state was last set. So a state's set callback must arrive before Idle is entered, or
 * that state's idle handler will not run. Subclasses supply the Calling and Ringing idle handlers
 * and the call id.
 */
package call.state;

import com.ss.android.vc.meeting.framework.statemachine.StatusNode;

import stateflow.StateListener;
import meeting.MeetingBase;

public abstract class BaseCallState implements StateListener {

    protected MeetingBase callManager;
    protected CallController controller;
    /**
     * Last state passed to a set method. It starts at Init and never becomes Idle, because
     * onStateSet has no Idle case, so handleIdle always sees the state being left.
     */
    protected StatusNode currentState;

    public BaseCallState(MeetingBase callManager) {
        currentState = StatusNode.Init;
        this.callManager = callManager;
        // Built once per instance from the same manager; the Init, Calling and Ringing set and
        // enter steps forward to it.
        controller = new CallController(callManager);
    }

    @Override
    public void onStateEnter(StatusNode stateNode) {
        // Idle is handled apart from the other nodes: it runs the leaving state's handler rather
        // than an enter hook, and unlisted nodes are ignored.
        switch (stateNode) {
            case Init:
                enterInit();
                break;
            case Calling:
                enterCalling();
                break;
            case Ringing:
                enterRinging();
                break;
            case OnTheCall:
                enterOnTheCall();
                break;
            case Waiting:
                enterWaiting();
                break;
            case Idle:
                handleIdle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateSet(StatusNode stateNode) {
        // No Idle case here, so currentState keeps the previous state while Idle is being entered.
        switch (stateNode) {
            case Init:
                setInitState();
                break;
            case Calling:
                setCallingState();
                break;
            case Ringing:
                setRingingState();
                break;
            case OnTheCall:
                setOnTheCallState();
                break;
            case Waiting:
                setWaitingState();
                break;
            default:
                break;
        }
    }

    // Going idle: let the state that was current handle it
    protected void handleIdle() {
        // Init and unlisted states fall to default, so going idle from Init runs nothing; for
        // example, setting Ringing and then entering Idle calls handleRinging.
        switch (currentState) {
            case Calling:
                handleCalling();
                break;
            case Ringing:
                handleRinging();
                break;
            case OnTheCall:
                handleOnTheCall();
                break;
            case Waiting:
                handleWaiting();
                break;
            default:
                break;
        }
    }

    protected void setInitState() {
        currentState = StatusNode.Init;
        controller.onInitSet();
    }

    protected void enterInit() {
        controller.onInitEntered();
    }

    protected void setCallingState() {
        currentState = StatusNode.Calling;
        controller.onCallingSet();
    }

    protected void enterCalling() {
        controller.onCallingEntered();
    }

    protected abstract void handleCalling();

    protected void setRingingState() {
        currentState = StatusNode.Ringing;
        controller.onRingingSet();
    }

    protected void enterRinging() {
        controller.onRingingEntered();
    }

    protected abstract void handleRinging();

    /**
     * Unlike Calling and Ringing, OnTheCall and Waiting only record the state and do not notify
     * the controller.
     */
    protected void setOnTheCallState() {
        currentState = StatusNode.OnTheCall;
    }

    /**
     * Empty here; subclasses override these to act on OnTheCall and Waiting.
     */
    protected void enterOnTheCall() {

    }

    protected void handleOnTheCall() {

    }

    protected void setWaitingState() {
        currentState = StatusNode.Waiting;
    }

    protected void enterWaiting() {

    }

    protected void handleWaiting() {

    }

    /**
     * Subclasses return the id of their call; nothing in this class reads it.
     */
    protected abstract String getCallId();


}
