/*
 * The comment panel settings a page builds with CommentConfigBuilder.
 */
package com.bytedance.ee.bear.middleground.comment.export

class CommentConfig(val builder: CommentConfigBuilder)
