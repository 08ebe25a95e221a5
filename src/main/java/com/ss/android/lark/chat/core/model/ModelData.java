/*
 * Data a message model loads, of entity type E.
 */
package com.ss.android.lark.chat.core.model;

public class ModelData<E> {
}
