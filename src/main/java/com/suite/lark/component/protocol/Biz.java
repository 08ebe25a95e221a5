/*
 * Business lines that own key-value stores.
 */
package com.suite.lark.component.protocol;

public enum Biz {
    Core
}
