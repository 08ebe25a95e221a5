/*
 * Marks text that starts a block.
 */
package spans

open class BlockMarkerSpan
