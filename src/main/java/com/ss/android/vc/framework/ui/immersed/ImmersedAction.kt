/*
 * One immersive transition: whether the bars are hiding (enter) or coming back.
 */
package com.ss.android.vc.framework.ui.immersed

class ImmersedAction(val enter: Boolean)
