/*
 * A department (or a group shown like one): id and name.
 */
package com.ss.android.lark.contact.export

class Department {
    var id: String? = null
    var name: String? = null
}
