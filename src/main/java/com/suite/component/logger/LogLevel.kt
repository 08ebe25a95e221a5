/*
 * Log levels in rising order of severity; value follows android.util.Log's numbers.
 */
package com.suite.component.logger

enum class LogLevel(val value: Int) { VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6) }
