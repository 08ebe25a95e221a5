/*
 * The outcome of creating a permission-escape instance.
 */
package com.bytedance.ee.bear.middleground.permission.escape.request;

public class CreateInstanceResult {
}
