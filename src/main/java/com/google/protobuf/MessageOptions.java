/* Message options of a generated message, carrying the custom OptionsExt; nothing reads them. */
package com.google.protobuf;

import annotation.OptionsExt;

public final class MessageOptions {

    public static final class Builder {
        public Builder message_options(OptionsExt messageOptions) { return this; }

        public MessageOptions build() { return new MessageOptions(); }
    }
}
