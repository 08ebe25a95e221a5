/*
 * A video or other media attached to a moments post.
 */
package com.bytedance.lark.pb.moments.v1;

public class Media {
}
