/*
 * Whether a meeting feature is offered to this user, and if not, why.
 */
package com.ss.android.vc.entity;

public enum FeatureStatus { UNKNOWN, ENABLED, DISABLED, HIDDEN }
