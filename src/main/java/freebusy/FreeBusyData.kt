/*
 * Busy time ranges keyed by calendar id, in milliseconds.
 */
package freebusy

data class FreeBusyData(val busy: Map<String, List<LongRange>> = emptyMap())
