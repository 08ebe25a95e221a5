/*
 * Carries one call event: the call info, its source, a state code, a video chat entity and a
 * listener to tell once it is handled. Instances come only from create, and each setter returns
 * the same object so calls can be chained.
 */
package call.state;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.framework.meeting.EventSource;

import meeting.UserInfo2;

public class CallEventBuilder {

    private CallInfo callInfo;
    private EventSource eventSource;
    private EventStateListener listener;

    /**
     * Set by setStateCode; storing it does not notify the listener.
     */
    public int stateCode;

    public VideoChat videoChat;

    private CallEventBuilder(){

    }

    public static CallEventBuilder create(){
        return new CallEventBuilder();
    }

    /**
     * Reports the code given as the argument, not the stateCode field, and does nothing when no
     * listener was set.
     */
    public void dispatchEvent(int stateCode){
        if (listener != null)
            listener.eventHandledOnState(stateCode);
    }

    public UserInfo2 getSession(){
        // Returns null when no CallInfo is attached rather than failing.
        if (callInfo != null)
            return callInfo.getSession();
        return null;
    }

    public EventStateListener getListener(){
        return listener;
    }

    public EventSource getEventSource(){
        return eventSource;
    }

    public CallInfo getCallInfo(){
        return callInfo;
    }

    public CallEventBuilder setListener(EventStateListener listener){
        this.listener = listener;
        return this;
    }

    public CallEventBuilder setStateCode(int stateCode){
        this.stateCode = stateCode;
        return this;
    }

    public CallEventBuilder setEventSource(EventSource source){
        this.eventSource = source;
        return this;
    }

    public CallEventBuilder setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
        return this;
    }

    public CallEventBuilder setVideoChat(VideoChat videoChat){
        this.videoChat = videoChat;
        return this;
    }
}
