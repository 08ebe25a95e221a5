/*
 * A link inside rich text that has a server-side preview attached.
 */
package com.ss.android.lark.export.entity;

public class PreviewHangPoint {
}
