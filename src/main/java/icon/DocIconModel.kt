/*
 * An IconModel that also carries a document type number and a document name.
 */
package icon

class DocIconModel : IconModel() {
    var docType = 0
    var docName: String? = null
}
