/*
 * A moments author as the server sends it.
 */
package com.bytedance.lark.pb.moments.v1;

public class MomentUser {
}
