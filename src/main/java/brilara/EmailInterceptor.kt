/*
 * Passes open requests to a new EmlOpenHandler; true means one was opened as an email file.
 */
package brilara

import android.content.Context
import com.bytedance.ee.bear.contract.drive.sdk.entity.open.BaseOpenEntity

object EmailInterceptor {

    fun openEmlIfNeeded(context: Context, openEntities: ArrayList<out BaseOpenEntity>): Boolean {
        return EmlOpenHandler().handleOpenEntities(context, openEntities)
    }
}
