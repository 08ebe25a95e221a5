/*
 * Coverage marker used by the mail image code: counts how often each code site was reached.
 */
package coverage

object CoverageRecorder {
    @JvmStatic
    fun record(module: String, clazz: String, line: String) = CoverageTracker.track(module, clazz, line)
}
