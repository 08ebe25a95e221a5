/*
 * Names an experiment: its key, a short description, its owner and a longer description.
 */
package abtest

data class ExperimentInfo(val key: String, val name: String, val owner: String, val description: String)
