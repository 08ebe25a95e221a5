/*
 * Feature switches of the forward picker: the main forward feature and its extras.
 */
package com.ss.android.lark.forwardv2.dto.template;

/**
 * Both switches are false until the Builder enables them, because that is the Java default for
 * boolean fields.
 */
public class ForwardFeature {
    private boolean featureEnabled;
    private boolean extraFeatureEnabled;

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isExtraFeatureEnabled() {
        return extraFeatureEnabled;
    }

    /**
     * The Builder fills one instance and build returns that same object. Calling enableFeature or
     * enableExtraFeature after build still changes the switches of the built ForwardFeature.
     */
    public static class Builder {
        private final ForwardFeature built = new ForwardFeature();

        public Builder enableFeature(boolean featureEnabled) {
            built.featureEnabled = featureEnabled;
            return this;
        }

        public Builder enableExtraFeature(boolean extraFeatureEnabled) {
            built.extraFeatureEnabled = extraFeatureEnabled;
            return this;
        }

        public ForwardFeature build() {
            return built;
        }
    }
}
