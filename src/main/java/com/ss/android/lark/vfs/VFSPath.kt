/*
 * A path in the app's virtual file system, such as where a document whiteboard's snapshot is kept.
 */
package com.ss.android.lark.vfs

class VFSPath(val path: String)
