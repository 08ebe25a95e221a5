/*
 * How the panel computes the scroll position of an anchor.
 */
package com.bytedance.ee.bear.middleground.comment.export

data class ScrollPosConfig(val topOffset: Int)
