/*
 * A moments comment as the server sends it; callers read only its creation state type.
 */
package com.bytedance.lark.pb.moments.v1;

public final class Comment {
    public enum CreateStatus {
    }
}
