/*
 * Callback that dispatchEvent invokes with the code of the handled event.
 */
package call.state;

public interface EventStateListener {

    void eventHandledOnState(int stateCode);

}
