/*
 * A chat's member and size limits, as the server sends them.
 */
package com.bytedance.lark.pb.im.v1;

public class GetChatLimitInfoResponse {
}
