/*
 * Times a query for attachment security info: start is marked after the base start call and
 * key_finish before the base finish call.
 */
package cyradex

/**
 * 邮件 查询附件安全信息 打点
 */
class MailLoadFileRiskCyraDex : BaseCyraDex() {
    override val keys: Array<String>
        get() = KEYS

    override fun getMonitorName(): String {
        return "MailLoadFileRiskCyraDex"
    }

    override fun markStart() {
        super.markStart()
        markKey("start")
    }

    override fun markFinish() {
        markKey("key_finish")
        super.markFinish()
    }

    companion object {
        private val KEYS = arrayOf(
            "start",
            "key_finish",
        )
    }
}
