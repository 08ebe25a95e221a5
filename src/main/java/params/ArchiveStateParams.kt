/*
 * Values of the "archive_state" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object ArchiveStateParams {
    @JvmField
    val ARCHIVED = HitPointParam("archive_state", "archived")

    @JvmField
    val UNARCHIVED = HitPointParam("archive_state", "unarchived")
}
