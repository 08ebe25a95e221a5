/*
 * What drives a meeting's live stream.
 */
package livecontrol

interface LiveController
