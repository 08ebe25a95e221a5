/*
 * One reaction shown in the meeting: who sent which reaction key, and how many times in a row.
 */
package reactionmodel

class ReactionItem(val senderId: String?, val reactionKey: String, var count: Int = 1)
