/*
 * Everything the forward picker needs for one forward: which targets to list, its features and
 * filter, what its dialog shows, and the executor that does the forward.
 */
package com.ss.android.lark.forwardv2.dto;

import com.ss.android.lark.forwardv2.dto.template.BusinessRecentVisitIncludeConfig;
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor;
import com.ss.android.lark.forwardv2.dto.template.ForwardFeature;
import com.ss.android.lark.forwardv2.dto.template.ForwardTargetFilter;
import com.ss.android.lark.forwardv2.dto.template.ForwardViewDependency;

/**
 * All five parts are null until the Builder sets them. The class has no setters of its own, so the
 * Builder is the only way to fill a template.
 */
public class ForwardTemplate {
    private BusinessRecentVisitIncludeConfig recentVisitIncludeConfig;
    private ForwardFeature forwardFeature;
    private ForwardTargetFilter targetFilter;
    private ForwardViewDependency viewDependency;
    private ForwardExecutor executor;

    /**
     * Each getter returns null for a part the Builder never set.
     */
    public BusinessRecentVisitIncludeConfig getRecentVisitIncludeConfig() {
        return recentVisitIncludeConfig;
    }

    public ForwardFeature getForwardFeature() {
        return forwardFeature;
    }

    public ForwardTargetFilter getTargetFilter() {
        return targetFilter;
    }

    public ForwardViewDependency getViewDependency() {
        return viewDependency;
    }

    public ForwardExecutor getExecutor() {
        return executor;
    }

    /**
     * The Builder writes into the single instance it creates when constructed, and every setter
     * returns the Builder for chaining. Setters called after build, or a second build, change the
     * template already handed out.
     */
    public static class Builder {
        private final ForwardTemplate built = new ForwardTemplate();

        public Builder setRecentVisitIncludeConfig(BusinessRecentVisitIncludeConfig config) {
            built.recentVisitIncludeConfig = config;
            return this;
        }

        public Builder setForwardFeature(ForwardFeature feature) {
            built.forwardFeature = feature;
            return this;
        }

        public Builder setTargetFilter(ForwardTargetFilter filter) {
            built.targetFilter = filter;
            return this;
        }

        public Builder setViewDependency(ForwardViewDependency dependency) {
            built.viewDependency = dependency;
            return this;
        }

        /**
         * The executor can be supplied only here, so it is set at build time. A null executor is
         * stored as given.
         */
        public ForwardTemplate build(ForwardExecutor executor) {
            built.executor = executor;
            return built;
        }
    }
}
