/*
 * Holds what the todo module needs from the app; by default its analytics go to the app's
 * statistics reporting.
 */
package com.ss.android.lark.todo.dependency

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

object TodoDependencyHolder {
    interface IStatisticsDependency {
        fun sendEvent(eventKey: String, params: JSONObject)
    }

    interface ITodoDependency {
        fun statisticsDependency(): IStatisticsDependency
    }

    object KoinManager {
        @Volatile
        private var dependency: ITodoDependency = object : ITodoDependency {
            private val statistics = object : IStatisticsDependency {
                override fun sendEvent(eventKey: String, params: JSONObject) = Statistics.sendEvent(eventKey, params)
            }

            override fun statisticsDependency() = statistics
        }

        @JvmStatic
        fun getDependency(): ITodoDependency = dependency
    }
}
