/*
 * Stands in for the supervisor's description of a sensitive call: operation names and targets.
 */
package apiinfo

class SensitiveApiCall(val operations: List<String>, val targets: Array<String>)
