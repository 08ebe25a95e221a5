/*
 * Routes the monitoring SDK's log lines to the security-compliance logger.
 */
package helios.monitor

import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import monitorservice.LogProxy

object HeliosLogProxy : LogProxy {
    override fun log(tag: String, msg: String) {
        ScsLogger.info(tag, msg)
    }
}
