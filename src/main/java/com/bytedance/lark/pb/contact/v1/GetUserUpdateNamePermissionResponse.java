/*
 * Whether the signed-in user may change their name, as the server sends it.
 */
package com.bytedance.lark.pb.contact.v1;

public class GetUserUpdateNamePermissionResponse {
}
