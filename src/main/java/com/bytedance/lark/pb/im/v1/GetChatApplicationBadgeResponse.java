/*
 * The badge count of pending chat join applications, as the server sends it.
 */
package com.bytedance.lark.pb.im.v1;

public class GetChatApplicationBadgeResponse {
}
