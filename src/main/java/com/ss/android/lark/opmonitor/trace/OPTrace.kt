/*
 * A monitoring trace that ties together the reports of one operation.
 */
package com.ss.android.lark.opmonitor.trace

class OPTrace(val traceId: String)
