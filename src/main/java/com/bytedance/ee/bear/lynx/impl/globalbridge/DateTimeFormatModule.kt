/*
 * Lynx module that docs pages call to format dates and times. No code of the app calls a method on
 * it (only Lynx pages would), so it declares none; the start-up registers it with LynxEnv.
 */
package com.bytedance.ee.bear.lynx.impl.globalbridge

class DateTimeFormatModule
