/*
 * The kind of docs page a panel sits on.
 */
package docpage

enum class PageType { DOC, SHEET, RENVILIX, MINDNOTE, FILE, SLIDES, DOCX }
