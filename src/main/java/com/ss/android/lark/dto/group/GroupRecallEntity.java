/*
 * A member or department whose joining a group is recalled.
 */
package com.ss.android.lark.dto.group;

public class GroupRecallEntity {
}
