/*
 * Observes the screen whose components it is registered with.
 */
package com.ss.android.lark.scaffold;

public interface Observer {
}
