/*
 * A pending app upgrade as the upgrade service reports it, with its typed payload.
 */
package com.ss.android.lark.biz.core.api;

public class UpgradeInfo<T> {
}
