/*
 * Sunrise and sunset of one day in one time zone, in seconds since the epoch.
 */
package com.bytedance.lark.pb.calendar.v1;

public final class SunriseAndSunsetTime {
    public final Long sunrise_time;
    public final Long sunset_time;

    public SunriseAndSunsetTime(Long sunrise_time, Long sunset_time) {
        this.sunrise_time = sunrise_time;
        this.sunset_time = sunset_time;
    }
}
