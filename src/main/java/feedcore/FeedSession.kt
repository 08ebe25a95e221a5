/*
 * One user's feed session, known by its key.
 */
package feedcore

interface FeedSession {
    fun getSessionKey(): String
}
