/*
 * A chat (one-to-one or group) as the IM SDK holds it: id, name and member count.
 */
package com.ss.android.lark.chat.entity.chat;

public class Chat {
    /** Who may add members. */
    public enum AddMemberPermission { ALL_MEMBERS, ONLY_OWNER }

    /** Who may share the chat's card. */
    public enum ShareCardPermission { ALLOWED, NOT_ALLOWED }

    /** Who may change the pinned notice. */
    public enum TopNoticePermissionSetting { ALL_MEMBERS, ONLY_MANAGER }

    /** Who may change the chat's tabs. */
    public enum ChatTabPermissionSetting { ALL_MEMBERS, ONLY_MANAGER }

    /** Who may pin messages. */
    public enum ChatPinPermissionSetting { ALL_MEMBERS, ONLY_MANAGER }

    /** Who may post in the chat. */
    public enum PostType { ANYONE, ONLY_ADMIN, WHITE_LIST }

    private String id;
    private String name;
    private int userCount;

    public Chat() {
    }

    public Chat(String id, String name, int userCount) {
        this.id = id;
        this.name = name;
        this.userCount = userCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
