/*
 * The file or resource a file policy check is about.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy;

public class AuthEntity {
}
