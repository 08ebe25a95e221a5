/*
 * The stack of chains a chain manager holds.
 */
package chainstack

interface ChainStack
