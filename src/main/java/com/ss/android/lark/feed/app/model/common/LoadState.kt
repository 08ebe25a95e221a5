/*
 * Where the feed list's loading stands.
 */
package com.ss.android.lark.feed.app.model.common

enum class LoadState { IDLE, LOADING, LOADED, FAILED }
