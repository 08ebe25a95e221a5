/*
 * Finds the first open request from app id 1002 that is a local email file and opens it with an
 * EmlOpener obtained from Koin. A true result tells the caller that the request has been handled.
 */
package brilara

import android.content.Context
import com.bytedance.ee.bear.contract.drive.sdk.entity.open.BaseOpenEntity
import com.bytedance.ee.bear.contract.drive.sdk.entity.open.LocalOpenEntity
import drive.DriveModule
import logging.LogHelper
import mail.EmlOpener
import org.koin.java.KoinJavaComponent

internal class EmlOpenHandler {

    fun handleOpenEntities(context: Context, openEntities: ArrayList<out BaseOpenEntity>): Boolean {
        val typeChecker = DriveModule.getDependency().getOpenFileTypeChecker()
        openEntities.forEach { openEntity ->
            // appId "1002": little app
            if (openEntity.appId == "1002"
                && (typeChecker.isEmlFile(openEntity.fileName, "") || typeChecker.isEmailFile(openEntity.fileName, ""))
                && openEntity is LocalOpenEntity
            ) {
                LogHelper.log(TAG, "open eml file from little app")
                // The LocalOpenEntity check in the condition smart-casts the entity, so its
                // localFilePath can be read here. Only this first match is opened, and an empty
                // list returns false.
                KoinJavaComponent.get<EmlOpener>(EmlOpener::class.java).openEml(context, openEntity.localFilePath)
                return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "EmailInterceptor"
    }
}
