/*
 * A workplace page background: the image for the light theme and the one for the dark theme.
 */
package com.ss.android.appcenter.business.tab.fragmentv3.background

class BackgroundInfoEntry(val light: Image, val dark: Image) {
    class Image(val key: String?, val fsUnit: String?, val url: String?)
}
