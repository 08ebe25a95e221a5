/*
 * Registers DateTimeFormatModule with the LynxEnv instance under the name "DateTimeFormatModule".
 */
package app.registry

import com.bytedance.ee.bear.lynx.impl.globalbridge.DateTimeFormatModule
import com.lynx.tasm.LynxEnv

object DateTimeFormatModuleRegistrar {

    fun registerDateTimeFormatModule() {
        LynxEnv.inst().registerModule("DateTimeFormatModule", DateTimeFormatModule::class.java)
    }
}
