/*
 * The outcome of inviting collaborators.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.invite;

public class InviteResult {
}
