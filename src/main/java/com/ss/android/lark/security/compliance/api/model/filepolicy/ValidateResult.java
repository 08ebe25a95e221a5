/*
 * Outcome of a file policy check: whether the file action is allowed.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy;

public class ValidateResult {
    private final boolean allowed;

    public ValidateResult(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }
}
