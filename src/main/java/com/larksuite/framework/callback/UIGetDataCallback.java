/*
 * A data callback answered on the main thread.
 */
package com.larksuite.framework.callback;

public abstract class UIGetDataCallback<T> implements IGetDataCallback<T> {
}
