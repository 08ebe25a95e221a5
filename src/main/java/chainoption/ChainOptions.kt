/*
 * Options for placing a fragment in a chain.
 */
package chainoption

class ChainOptions
