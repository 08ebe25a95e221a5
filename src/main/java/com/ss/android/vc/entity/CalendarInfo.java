/*
 * The calendar event a meeting belongs to.
 */
package com.ss.android.vc.entity;

public class CalendarInfo {
    private String title;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
