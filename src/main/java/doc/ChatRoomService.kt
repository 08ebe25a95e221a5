/*
 * Gives the drawable resources for a document's icon (by type and name) and its small type icon.
 */
package doc

interface ChatRoomService {
    fun getDocIcon(docType: Int, docName: String?): Int

    fun getMiniIconRes(docType: Int): Int
}
