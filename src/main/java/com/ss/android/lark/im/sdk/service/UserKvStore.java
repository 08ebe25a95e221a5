/*
 * Query object of fetchMessagesByParams.
 */
package com.ss.android.lark.im.sdk.service;

public class UserKvStore {
}
