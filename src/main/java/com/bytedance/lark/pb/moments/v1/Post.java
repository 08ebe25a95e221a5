/*
 * A moments post as the server sends it; callers read only its creation state and distribution types.
 */
package com.bytedance.lark.pb.moments.v1;

public final class Post {
    public enum CreateStatus {
    }

    public enum PostDistributionType {
    }
}
