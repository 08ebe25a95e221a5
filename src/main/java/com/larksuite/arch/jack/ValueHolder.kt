/*
 * Wraps a value, so a state can tell a fresh empty value from an unchanged one.
 */
package com.larksuite.arch.jack

class ValueHolder<T>(val value: T)
