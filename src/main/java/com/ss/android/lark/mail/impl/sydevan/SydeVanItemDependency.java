/*
 * What a mail profile row needs from its screen; each row kind adds its own callbacks.
 */
package com.ss.android.lark.mail.impl.sydevan;

public interface SydeVanItemDependency {
}
