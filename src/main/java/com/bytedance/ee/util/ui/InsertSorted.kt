/*
 * Inserts into sorted lists with a caller-given comparator.
 */
package com.bytedance.ee.util.ui

object InsertSorted {
    interface Comparator<T> {
        fun compare(o1: T, o2: T): Any?
    }
}
