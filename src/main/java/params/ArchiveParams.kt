/*
 * Values of the "is_archived" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object ArchiveParams {
    @JvmField
    val ARCHIVED = HitPointParam("is_archived", "archived")

    @JvmField
    val UNARCHIVED = HitPointParam("is_archived", "unarchived")
}
