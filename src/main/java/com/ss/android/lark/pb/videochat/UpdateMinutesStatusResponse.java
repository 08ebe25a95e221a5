/*
 * The server's reply to a minutes status update.
 */
package com.ss.android.lark.pb.videochat;

public class UpdateMinutesStatusResponse {
}
