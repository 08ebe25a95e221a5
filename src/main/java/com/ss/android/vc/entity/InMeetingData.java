/*
 * In-meeting state records: screen share, recording, transcription and minutes status.
 */
package com.ss.android.vc.entity;

/**
 * Only a holder for the nested record types; it keeps no state of its own.
 */
public class InMeetingData {
    public static class ScreenSharedData {
        public static class ExtraInfo {
            private boolean sharerWatermarkOpen;

            public boolean isSharerWatermarkOpen() { return sharerWatermarkOpen; }
            public void setSharerWatermarkOpen(boolean open) { this.sharerWatermarkOpen = open; }
        }

        /**
         * The sharer is named by the same id, device id and type triple that ByteviewUser uses.
         */
        private String participantId;
        private String participantDeviceId;
        private ParticipantType participantType;
        /**
         * Null until set, so readers of the watermark flag check it for null first.
         */
        private ExtraInfo extraInfo;

        public String getParticipantId() { return participantId; }
        public void setParticipantId(String id) { this.participantId = id; }
        public String getParticipantDeviceId() { return participantDeviceId; }
        public void setParticipantDeviceId(String id) { this.participantDeviceId = id; }
        public ParticipantType getParticipantType() { return participantType; }
        public void setParticipantType(ParticipantType type) { this.participantType = type; }
        public ExtraInfo getExtraInfo() { return extraInfo; }
        public void setExtraInfo(ExtraInfo extraInfo) { this.extraInfo = extraInfo; }
    }

    /** The meeting's live stream as the server reports it. */
    public static class LiveMeetingData {
    }

    public static class RecordMeetingData {
        /**
         * Holds only this enum; the class has no fields.
         */
        public enum RecordingStatus { NONE, MEETING_RECORDING, LOCAL_RECORDING, HOST_REQUEST }
    }

    /** The participant a quick action is about. */
    public static class Speaker {
        /**
         * Final, so a Speaker always refers to the user it was built with.
         */
        private final ByteviewUser user;

        public Speaker(ByteviewUser user) { this.user = user; }

        public ByteviewUser getUser() { return user; }
    }

    public static class TranscribeStatusData {
        public enum Status { TRANSCRIPT_UNKNOWN, TRANSCRIPT_ON, TRANSCRIPT_OFF, TRANSCRIPT_PENDING }

        /**
         * Starts as TRANSCRIPT_UNKNOWN, so a record never filled reads as unknown rather than off.
         */
        private Status status = Status.TRANSCRIPT_UNKNOWN;

        public Status getStatus() { return status; }
        public void setStatus(Status status) { this.status = status; }
    }

    public static class MinutesStatusData {
        public enum Status { UNKNOWN, OPEN, CLOSE }

        /**
         * Starts as UNKNOWN, not CLOSE, until a status is set.
         */
        private Status status = Status.UNKNOWN;

        public Status getStatus() { return status; }
        public void setStatus(Status status) { this.status = status; }
    }

    public static class SubtitleStatusData {
        public enum Status { UNKNOWN, ON, OFF }

        /**
         * Likewise UNKNOWN until set, which keeps an unset record apart from OFF.
         */
        private Status status = Status.UNKNOWN;

        public Status getStatus() { return status; }
        public void setStatus(Status status) { this.status = status; }
    }
}
