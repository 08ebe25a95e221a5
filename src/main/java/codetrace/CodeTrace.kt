/*
 * Coverage marker used by the chat loaders: counts how often each code site was reached.
 */
package codetrace

object CodeTrace {
    @JvmStatic
    fun record(module: String, clazz: String, line: String) = coverage.CoverageTracker.track(module, clazz, line)
}
