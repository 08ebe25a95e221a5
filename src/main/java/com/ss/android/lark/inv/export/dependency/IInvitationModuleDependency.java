/*
 * What the invitation module needs from the app: its feature gates.
 */
package com.ss.android.lark.inv.export.dependency;

public interface IInvitationModuleDependency {
    boolean isFgEnable(String key);
}
