/*
 * The kind of a fragment chain.
 */
package com.ss.android.lark.api.bean

enum class RallavoChainType { TYPE_NORMAL }
