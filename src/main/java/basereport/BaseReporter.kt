/*
 * Base of the statistics reporters of one chat feature.
 */
package basereport

open class BaseReporter
