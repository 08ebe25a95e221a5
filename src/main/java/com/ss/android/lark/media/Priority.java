/*
 * How strongly a holder keeps a resource against other scenes.
 */
package com.ss.android.lark.media;

public enum Priority {
    Low, Middle, High
}
