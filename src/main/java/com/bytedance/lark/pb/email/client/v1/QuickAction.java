/*
 * A mail AI quick action: id, name, prompt text, its group and the group of its sub-actions,
 * whether its result can be adjusted again, and its name in reports.
 */
package com.bytedance.lark.pb.email.client.v1;

/**
 * Plain immutable holder whose constructor stores each argument as given, with no copying or null
 * checks, and which has no builder or adapter of its own. group_type and child_type share the
 * GroupType enum. Both nested enums turn a number into a constant by linear search and give null
 * when none matches.
 */
public final class QuickAction {
    public final Long id;
    public final String name;
    public final String prompt;
    public final GroupType group_type;
    public final GroupType child_type;
    public final SecondAction second_action;
    public final String report_name;

    public QuickAction(Long id, String name, String prompt, GroupType groupType, GroupType childType, SecondAction secondAction, String reportName) {
        this.id = id;
        this.name = name;
        this.prompt = prompt;
        this.group_type = groupType;
        this.child_type = childType;
        this.second_action = secondAction;
        this.report_name = reportName;
    }

    public enum GroupType {
        NONE(0), BASIC(1), CHANGE_TONE(2), TEMPLATE(3), CHAT_INPUT(4), DRAFT_MAIL(5), DRAFT_REPLY(6), DRAFT_REPLY_CUSTOM(7), UNCLASSIFIED(8);

        private final int value;

        GroupType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * fromValue(5) gives DRAFT_MAIL, while 9 or any negative number gives null, which a caller
         * must handle.
         */
        public static GroupType fromValue(int value) {
            for (GroupType item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }

    public enum SecondAction {
        DENY(0), ALLOW(1), ALLOW_CONTINUE(2);

        private final int value;

        SecondAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * fromValue(2) gives ALLOW_CONTINUE, while 3 gives null.
         */
        public static SecondAction fromValue(int value) {
            for (SecondAction item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
