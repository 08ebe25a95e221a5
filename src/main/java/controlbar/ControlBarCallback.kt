/*
 * What a meeting control bar tells its owner.
 */
package controlbar

interface ControlBarCallback
