/*
 * One A/B experiment: its value type, the value used while no experiment value is known, and the
 * experiment it reads.
 */
package abtest

abstract class AbTestKey<T> {
    abstract val default: T
    abstract val larkExperimentInfo: ExperimentInfo
    open val isSticky: Boolean
        get() = false
}
