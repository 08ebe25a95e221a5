/*
 * The SDK's acknowledgement that the unread summary was triggered; it has no fields of its own. Unknown
 * fields read from the wire are kept and written back as they were.
 */
package com.bytedance.lark.pb.feed.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The message has no declared fields, so everything it carries is held in its unknown fields.
 */
public final class TriggerUnreadSummaryResponse extends Message<TriggerUnreadSummaryResponse, TriggerUnreadSummaryResponse.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<TriggerUnreadSummaryResponse> ADAPTER = new Adapter();

    public TriggerUnreadSummaryResponse() {
        // Passing empty unknown fields gives an acknowledgement whose encoded form is zero bytes
        // long.
        this(ByteString.EMPTY);
    }

    public TriggerUnreadSummaryResponse(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder starts with this message's unknown fields, so build() preserves them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class Adapter extends ProtoAdapter<TriggerUnreadSummaryResponse> {
        Adapter() {
            // This encoding matches how a nested message is framed on the wire.
            super(FieldEncoding.LENGTH_DELIMITED, TriggerUnreadSummaryResponse.class);
        }

        @Override
        public TriggerUnreadSummaryResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage must be called as a pair with the same token. Without
            // endMessage, the reader would not finish this message's bounds.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // peekFieldEncoding tells which raw adapter can consume the value, so each field
                // is read in full and kept with its tag.
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(TriggerUnreadSummaryResponse value) {
            // The size equals the byte count of the stored unknown fields, because those bytes
            // already include their tag keys.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TriggerUnreadSummaryResponse value) throws IOException {
            // Copies the stored bytes out unchanged, in the order in which they were decoded.
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<TriggerUnreadSummaryResponse, Builder> {
        @Override
        public TriggerUnreadSummaryResponse build() {
            // Builds the response from whatever unknown fields the builder collected.
            return new TriggerUnreadSummaryResponse(super.buildUnknownFields());
        }
    }
}
