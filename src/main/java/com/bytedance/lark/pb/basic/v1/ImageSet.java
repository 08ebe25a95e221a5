/*
 * The set of image keys (origin, thumbnail) of one picture, as the server sends it.
 */
package com.bytedance.lark.pb.basic.v1;

public class ImageSet {
}
