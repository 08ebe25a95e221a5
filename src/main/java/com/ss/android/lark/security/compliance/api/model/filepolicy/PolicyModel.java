/*
 * One file action a file policy check asks about.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy;

public class PolicyModel {
}
