/*
 * A moments board a post belongs to.
 */
package com.bytedance.lark.pb.moments.v1;

public class Category {
}
