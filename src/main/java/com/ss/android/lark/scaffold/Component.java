/*
 * A feature component of a screen, looked up by its class.
 */
package com.ss.android.lark.scaffold;

public interface Component {
}
