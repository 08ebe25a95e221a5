/*
 * Asks the SDK to build the unread-messages summary; it has no fields of its own. Unknown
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
 * Because the message has no declared fields, its whole content is its unknown-field bytes.
 */
public final class TriggerUnreadSummaryRequest extends Message<TriggerUnreadSummaryRequest, TriggerUnreadSummaryRequest.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<TriggerUnreadSummaryRequest> ADAPTER = new Adapter();

    public TriggerUnreadSummaryRequest() {
        // With empty unknown fields, the message encodes to zero bytes.
        this(ByteString.EMPTY);
    }

    public TriggerUnreadSummaryRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copying the unknown fields means that rebuilding from this builder produces an equal
        // message that keeps every field that was read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class Adapter extends ProtoAdapter<TriggerUnreadSummaryRequest> {
        Adapter() {
            // LENGTH_DELIMITED is the encoding used when this message is nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, TriggerUnreadSummaryRequest.class);
        }

        @Override
        public TriggerUnreadSummaryRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage so that the reader checks
            // the message's length boundary and returns to the enclosing message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // The field's own encoding picks the raw adapter, so varint, fixed and
                // length-delimited values are each read fully and stored under their original tag.
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(TriggerUnreadSummaryRequest value) {
            // Unknown fields are already encoded bytes that include their tags, so their byte
            // count is the whole size.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TriggerUnreadSummaryRequest value) throws IOException {
            // Writes the stored bytes as they are, so decode followed by encode round-trips the
            // input.
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<TriggerUnreadSummaryRequest, Builder> {
        @Override
        public TriggerUnreadSummaryRequest build() {
            // buildUnknownFields collects every field added by addUnknownField or
            // addUnknownFields.
            return new TriggerUnreadSummaryRequest(super.buildUnknownFields());
        }
    }
}
