/*
 * Asks for one quick action by id.
 */
package com.ss.android.lark.pb.office_ai;

public class FetchQuickActionByIDRequest {
    public final String id;

    public FetchQuickActionByIDRequest(String id) {
        this.id = id;
    }

    public FetchQuickActionByIDRequest() {
        this(null);
    }
}
