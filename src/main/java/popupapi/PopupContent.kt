/*
 * Marks what a PopupConfig's content factory makes to fill a popup's body.
 */
package popupapi

interface PopupContent
