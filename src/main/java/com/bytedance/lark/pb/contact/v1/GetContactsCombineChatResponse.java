/*
 * One page of contacts merged with a chat's members, as the server sends it.
 */
package com.bytedance.lark.pb.contact.v1;

public class GetContactsCombineChatResponse {
}
