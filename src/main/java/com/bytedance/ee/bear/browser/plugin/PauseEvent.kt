/*
 * Tells a browser plugin that its page paused.
 */
package com.bytedance.ee.bear.browser.plugin

class PauseEvent(val isFinishing: Boolean)
