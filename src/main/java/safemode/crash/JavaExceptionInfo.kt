/*
 * Carries a Java crash's throwable, thread and time, and tags the base info as JAVA with the
 * thread's name when present.
 */
package safemode.crash

import com.larksuite.component.safemode.v1.base.BaseExceptionInfo

class JavaExceptionInfo(
    val throwable: Throwable?,
    val thread: Thread?,
    private val crashTime: Long,
    appVersion: String?,
    updateVersion: Int,
    osVersion: Int,
    processName: String?
) : BaseExceptionInfo(BaseExceptionInfo.Type.JAVA, appVersion, updateVersion, osVersion, processName, thread?.name)
