/*
 * Which bottom edge an immersive view follows.
 */
package com.ss.android.vc.framework.ui.immersed

enum class ImmersedBottomBounds { DEFAULT }
