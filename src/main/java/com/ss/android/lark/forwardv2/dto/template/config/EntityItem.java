/*
 * One kind of target the forward picker offers: users, group chats or AI, each with its settings.
 */
package com.ss.android.lark.forwardv2.dto.template.config;

/**
 * Each of the three configs is null unless set. The Builder does not require exactly one, so an
 * item may carry any combination of them, or none.
 */
public class EntityItem {
    private UserConfig userConfig;
    private GroupChatConfig groupChatConfig;
    private AIConfig aIConfig;

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public GroupChatConfig getGroupChatConfig() {
        return groupChatConfig;
    }

    public AIConfig getAIConfig() {
        return aIConfig;
    }

    /**
     * The Builder fills one instance, and build returns that same object. Setters called after
     * build change the item already returned.
     */
    public static class Builder {
        private final EntityItem built = new EntityItem();

        public Builder setUserConfig(UserConfig userConfig) {
            built.userConfig = userConfig;
            return this;
        }

        public Builder setGroupChatConfig(GroupChatConfig groupChatConfig) {
            built.groupChatConfig = groupChatConfig;
            return this;
        }

        public Builder setAIConfig(AIConfig aIConfig) {
            built.aIConfig = aIConfig;
            return this;
        }

        public EntityItem build() {
            return built;
        }
    }
}
