/*
 * Base of the feed update callbacks.
 */
package feedupdate

interface UpdateCallback
