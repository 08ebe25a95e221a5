/*
 * Where an urgent (ding) request stands.
 */
package com.ss.android.lark.ding.entity;

public enum DingStatus {
}
