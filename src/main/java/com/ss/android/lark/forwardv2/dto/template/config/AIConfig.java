/*
 * Forward picker settings for AI targets; an empty config allows them all.
 */
package com.ss.android.lark.forwardv2.dto.template.config;

public class AIConfig {

    public static class Builder {
        private final AIConfig built = new AIConfig();

        public AIConfig build() {
            return built;
        }
    }
}
