/*
 * Custom message option of the security messages: one boolean flag, set through either builder.
 * Only constructed into MessageOptions constants; nothing reads it.
 */
package annotation;

public final class OptionsExt {

    public static final class Builder {
        public Builder enabled(Boolean enabled) { return this; }

        public Builder setEnabled(Boolean enabled) { return this; }

        public OptionsExt build() { return new OptionsExt(); }
    }

    public static final class OptionsBuilder {
        public OptionsBuilder value(Boolean value) { return this; }

        public OptionsBuilder setValue(Boolean value) { return this; }

        public OptionsBuilder flag(Boolean flag) { return this; }

        public OptionsBuilder setMessageFlag(Boolean flag) { return this; }

        public OptionsExt build() { return new OptionsExt(); }
    }
}
