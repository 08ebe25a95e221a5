/*
 * Stand-in for the drive SDK: its file type checker (by file extension) and its open flow, which
 * lets the mail interceptor take .eml files and keeps the other files it was asked to open.
 */
package drive

import android.content.Context
import brilara.EmailInterceptor
import com.bytedance.ee.bear.contract.drive.sdk.entity.open.BaseOpenEntity

object DriveModule {
    class OpenFileTypeChecker {
        fun isEmlFile(fileName: String?, mimeType: String?): Boolean = hasExtension(fileName, "eml") || mimeType == "message/rfc822"

        fun isEmailFile(fileName: String?, mimeType: String?): Boolean = hasExtension(fileName, "msg")

        private fun hasExtension(fileName: String?, ext: String) = fileName?.substringAfterLast('.', "")?.equals(ext, true) == true
    }

    class Dependency {
        private val checker = OpenFileTypeChecker()
        fun getOpenFileTypeChecker() = checker
    }

    private val dependency = Dependency()
    val opened = mutableListOf<BaseOpenEntity>()

    @JvmStatic
    fun getDependency() = dependency

    /** The drive open path: mail takes email files first, the drive viewer keeps the rest. */
    @JvmStatic
    fun open(context: Context, entities: ArrayList<out BaseOpenEntity>) {
        if (!EmailInterceptor.openEmlIfNeeded(context, entities)) opened.addAll(entities)
    }
}
