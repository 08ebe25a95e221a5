/*
 * The messages a shared message link points to, as the server sends them.
 */
package com.bytedance.lark.pb.im.v1;

public class PullMessageLinkMessagesResponse {
}
