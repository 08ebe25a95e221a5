/*
 * The data-model contract a session facade hands its model listeners to.
 */
package com.ss.android.vc.meeting.model;

public interface MeetingDataModel {
    interface ModelListener {
        void onDataChanged();
    }
}
