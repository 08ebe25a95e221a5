/*
 * Marks a binding made once per user container.
 */
package com.ss.android.lark.passportc.dwarf

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
