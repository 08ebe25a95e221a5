/*
 * Declares a sticky string experiment flag defaulting to "false"; ForecastOptConfig looks up its
 * value by this class's name.
 */
package forecast

import abtest.AbTestKey
import abtest.ExperimentInfo

class DocsForecastFlag : AbTestKey<String>() {
    override val default: String
        get() = "false"

    override val larkExperimentInfo: ExperimentInfo
        get() = ExperimentInfo("docs_forecast_enable_v2",
            "docs forecast enable",
            "sample_owner",
            "docs forecast enable")
    override val isSticky: Boolean
        get() = true

    companion object
}
