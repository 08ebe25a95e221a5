/*
 * A user an invitation cannot notify, with the reason shown for it.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator;

public class NotNotifyUserEntity {
}
