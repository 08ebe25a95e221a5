/*
 * Callback that receives one boolean whenever a watched state changes.
 */
package app.participant;

public interface ParticipantStateListener {
    void onStateChanged(boolean status);
}
