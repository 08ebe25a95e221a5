/*
 * Decides whether the docs forecast feature is on by reading a remote boolean setting and the
 * experiment value stored under DocsForecastFlag's class name. The outcome is kept in a nullable
 * field, so only the first call does the lookups and later calls return the cached answer.
 */
package forecast

import abconfig.AbTestFlagConfig
import android.text.TextUtils
import app.logging.filter.AppLogger
import com.bytedance.ee.bear.appsetting.SettingManager
import com.ss.android.lark.log.Log
import org.koin.java.KoinJavaComponent

object ForecastOptConfig {

    private var cachedEnable:Boolean? = null

    fun isEnabled(): Boolean {

        if(cachedEnable == null) {
            var ccmEnable : Boolean =
                SettingManager.getInstance().getBoolValue("ccm.docs.forecast_enable_android")

            val abValue = KoinJavaComponent.get<AbTestFlagConfig.AbTestFlagConfigFetcher>(
                AbTestFlagConfig.AbTestFlagConfigFetcher::class.java
            ).get(DocsForecastFlag::class.java.name, isWait = true)

            if (abValue != null) {
                ccmEnable = ccmEnable && TextUtils.equals(abValue, "true")
            }
            // The cached answer is true only when the setting is on and the experiment value is
            // exactly "true"; a null value gives false.
            cachedEnable = ccmEnable && TextUtils.equals(abValue, "true")
            AppLogger.d("modules/biz/ccm/business/docs/document-impl/", "ForecastOptConfig", "26")
            Log.i("ForecastOptConfig", "isEnableForecast: $ccmEnable")
        }
        return cachedEnable?:false
    }
}
