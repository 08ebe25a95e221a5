/*
 * A part that keeps per-user values (the vote view's drafts and seen states).
 */
package core

interface UserKvStore
