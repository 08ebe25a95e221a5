/*
 * A document's meta info as the list cache saves and returns it: a DocumentModel row.
 */
package app.document.list

class DocMetaInfo : DocumentModel()
