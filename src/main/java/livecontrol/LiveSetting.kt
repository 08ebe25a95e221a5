/*
 * A live stream's settings.
 */
package livecontrol

class LiveSetting
