/*
 * Times a mail body search. Only start and key_finish are marked here. The two cost keys between
 * them are listed in KEYS but are not marked by this class.
 */
package cyradex

/**
 * 邮件正文搜索打点
 */
class MailContentSearchCyraDex : BaseCyraDex() {
    override val keys: Array<String>
        get() = KEYS

    override fun getMonitorName(): String {
        return "MailContentSearchCyraDex"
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
            "match_range_search_cost",
            "match_hightlight_cost",
            "key_finish",
        )
    }
}
