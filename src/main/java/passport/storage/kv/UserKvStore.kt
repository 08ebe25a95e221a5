/*
 * Marker contract of a user-scoped key-value store.
 */
package passport.storage.kv

interface UserKvStore
