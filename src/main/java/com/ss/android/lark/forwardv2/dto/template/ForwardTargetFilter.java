/*
 * Whether the forward picker filters out targets that cannot receive the content.
 */
package com.ss.android.lark.forwardv2.dto.template;

public class ForwardTargetFilter {
    private boolean filterEnabled;

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public static class Builder {
        private final ForwardTargetFilter built = new ForwardTargetFilter();

        public Builder setFilterEnabled(boolean filterEnabled) {
            built.filterEnabled = filterEnabled;
            return this;
        }

        public ForwardTargetFilter build() {
            return built;
        }
    }
}
