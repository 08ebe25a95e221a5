/*
 * Base of the params a bridge method parses from its call.
 */
package bridgeparams

open class BaseParams
