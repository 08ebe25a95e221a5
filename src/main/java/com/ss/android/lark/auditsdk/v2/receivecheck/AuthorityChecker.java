/*
 * Checks what the user may do with received content.
 */
package com.ss.android.lark.auditsdk.v2.receivecheck;

public class AuthorityChecker {
}
