/*
 * How chains are laid out on screen.
 */
package com.ss.android.lark.api.bean

enum class RallavoMode { SINGLE, MULTI }
