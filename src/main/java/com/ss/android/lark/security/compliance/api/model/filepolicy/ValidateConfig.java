/*
 * Options of a file policy check.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy;

public class ValidateConfig {
}
