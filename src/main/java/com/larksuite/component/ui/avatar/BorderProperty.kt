/*
 * The border drawn around an avatar or icon image.
 */
package com.larksuite.component.ui.avatar

data class BorderProperty(val borderWidth: Int = 0, val borderColor: Int = 0, val cornerRadius: Int = 0)
