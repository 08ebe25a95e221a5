/*
 * Shapes shared by the mail data loaders: where data is read from and how it is delivered.
 */
package com.ss.android.lark.mail.impl.service.data;

public abstract class AbsDataManager {
    public enum DataSource {
        CACHE, NETWORK
    }

    public interface DataCallback<T> {
        void onData(T data, DataSource source);

        void onError(String message);
    }
}
