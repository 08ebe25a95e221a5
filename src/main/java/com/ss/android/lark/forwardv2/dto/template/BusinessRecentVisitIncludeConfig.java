/*
 * Which target kinds the forward picker lists among recent visits.
 */
package com.ss.android.lark.forwardv2.dto.template;

import java.util.List;
import com.ss.android.lark.forwardv2.dto.template.config.EntityItem;

/**
 * includeItems stays null until the Builder sets it.
 */
public class BusinessRecentVisitIncludeConfig {
    private List<EntityItem> includeItems;

    public List<EntityItem> getIncludeItems() {
        return includeItems;
    }

    /**
     * The Builder fills one instance, and build returns that same object each time.
     */
    public static class Builder {
        private final BusinessRecentVisitIncludeConfig built = new BusinessRecentVisitIncludeConfig();

        public Builder setIncludeItems(List<EntityItem> includeItems) {
            // The list is stored by reference, not copied. Changes the caller makes to it later
            // show through getIncludeItems.
            built.includeItems = includeItems;
            return this;
        }

        public BusinessRecentVisitIncludeConfig build() {
            return built;
        }
    }
}
