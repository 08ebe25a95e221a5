/*
 * The heights the immersed layout leaves to the content: the top and bottom bars' heights.
 */
package com.ss.android.vc.framework.ui.immersed

class ImmersedHeight(val topHeight: Int, val bottomHeight: Int)
