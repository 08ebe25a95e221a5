/*
 * The request for a page of a chat's members, as the server takes it; FromScene says which screen asks.
 */
package com.bytedance.lark.pb.im.v1;

public class GetChatChattersRequest {
    public enum FromScene {
    }
}
