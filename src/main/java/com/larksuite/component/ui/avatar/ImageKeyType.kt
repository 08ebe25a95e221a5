/*
 * What an avatar image key names.
 */
package com.larksuite.component.ui.avatar

enum class ImageKeyType { IMAGE, AVATAR }
