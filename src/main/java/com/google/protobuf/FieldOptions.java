/* Field options of a generated field, carrying the custom Debug option; nothing reads them. */
package com.google.protobuf;

import annotation.Debug;

public final class FieldOptions {

    public static final class Builder {
        public Builder debug(Debug debug) { return this; }

        public FieldOptions build() { return new FieldOptions(); }
    }
}
