/*
 * An action taken on a comment.
 */
package com.bytedance.ee.bear.middleground.comment.export

enum class Action { REPLY, EDIT, DELETE, RESOLVE, COPY, TRANSLATE }
