/*
 * A user shown when sharing a document or inviting collaborators.
 */
package com.bytedance.ee.bear.share.export;

public class UserInfo {
}
