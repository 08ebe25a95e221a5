/*
 * Handles one JS API call by name and answers with a result of type T.
 */
package com.ss.android.lark.openapi.move;

public interface JSHandler<T> {
    T handle(String params);
}
