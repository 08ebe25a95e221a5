/*
 * Stands in for the web engine's plugin kinds: how native views may be mixed into the page.
 */
package com.bytedance.ee.larkwebview.platform

enum class PlatformPluginVersion { SANDWICH, EMBED }
