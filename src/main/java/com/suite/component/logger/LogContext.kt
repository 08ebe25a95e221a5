/*
 * What a logger writes under: its lowest accepted level and its default tag.
 */
package com.suite.component.logger

class LogContext(var level: LogLevel, var tag: String)
