/*
 * How the signed-in user relates to another user (contact, blocked).
 */
package com.ss.android.lark.contact.entity;

public class UserRelationResponse {
}
