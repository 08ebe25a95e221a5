/*
 * What comments may do on a renvilix page.
 */
package renvilix

interface RenvilixCommentFunction {
    fun canComment(): Boolean
}
