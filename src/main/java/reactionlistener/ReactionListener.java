/*
 * Hears when a reaction is sent.
 */
package reactionlistener;

public interface ReactionListener {
    void onReactionSent(String reactionKey);
}
