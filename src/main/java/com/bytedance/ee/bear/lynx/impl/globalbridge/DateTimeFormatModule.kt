/*
 * Lynx module that docs pages call to format dates and times.
 */
package com.bytedance.ee.bear.lynx.impl.globalbridge

class DateTimeFormatModule
