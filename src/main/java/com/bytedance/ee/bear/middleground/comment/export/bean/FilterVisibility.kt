/*
 * Whether the comment filter is shown, hidden or gone.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

enum class FilterVisibility { VISIBLE, HIDDEN, GONE }
