/*
 * Acknowledges that a recent prompt was deleted.
 */
package com.ss.android.lark.pb.office_ai_inline;

public final class DeleteActionResponse {
    public final String mid;

    public DeleteActionResponse(String mid) {
        this.mid = mid;
    }
}
