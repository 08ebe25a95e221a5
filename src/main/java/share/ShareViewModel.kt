/*
 * The meeting's share state as the content views read it: whether anything is shared.
 */
package share

class ShareViewModel {
    var isSharing: Boolean = false
}
