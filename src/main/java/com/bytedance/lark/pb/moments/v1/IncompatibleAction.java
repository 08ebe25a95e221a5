/*
 * What a client too old to show a moments entry should do instead.
 */
package com.bytedance.lark.pb.moments.v1;

public class IncompatibleAction {
}
