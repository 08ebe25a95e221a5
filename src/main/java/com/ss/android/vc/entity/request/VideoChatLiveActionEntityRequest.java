/*
 * Request: act on a meeting's live stream.
 */
package com.ss.android.vc.entity.request;

public class VideoChatLiveActionEntityRequest {
    public enum Action { START, STOP }
}
