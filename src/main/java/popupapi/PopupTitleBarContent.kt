/*
 * Marks what a PopupConfig's title bar factory makes to head a popup.
 */
package popupapi

interface PopupTitleBarContent
