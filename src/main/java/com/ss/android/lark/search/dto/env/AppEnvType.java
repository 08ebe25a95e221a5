/*
 * The backend environment the app runs against.
 */
package com.ss.android.lark.search.dto.env;

public enum AppEnvType { RELEASE, STAGING, PRE_RELEASE }
