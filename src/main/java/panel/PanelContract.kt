/*
 * What the in-meeting panels ask of their owner.
 */
package panel

interface PanelContract
