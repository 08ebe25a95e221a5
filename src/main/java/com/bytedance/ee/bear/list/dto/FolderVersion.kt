/*
 * Which folder model a row comes from; ownerType tells the owner kind of the folder tree.
 */
package com.bytedance.ee.bear.list.dto

data class FolderVersion(val ownerType: Int = 0)
