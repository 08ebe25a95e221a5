/*
 * Checks whether received content may be shown.
 */
package com.ss.android.lark.auditsdk.v2.receivecheck;

public class ReceiveChecker {
}
