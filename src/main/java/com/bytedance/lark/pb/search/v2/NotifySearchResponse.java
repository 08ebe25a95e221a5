/*
 * Defines a protobuf message with no declared fields whose whole payload is held as unknown fields
 * and handled through the Wire library. The adapter's size is the byte length of that payload,
 * encode copies it to the writer as-is, and decode turns every tag it reads into an unknown field
 * on a Builder, so content from a newer schema passes through unchanged. Builder and adapter also
 * implement the MessageBuilder and MessageAdapter interfaces from the proto package.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class NotifySearchResponse extends Message<NotifySearchResponse, NotifySearchResponse.Builder> {
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    /**
     * This has to follow RAW_TYPE_ADAPTER, since statics initialise top to bottom and an earlier
     * placement would copy a null reference.
     */
    public static final ProtoAdapter<NotifySearchResponse> ADAPTER = NotifySearchResponse.RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    public NotifySearchResponse() {
        this(ByteString.EMPTY);
    }

    public NotifySearchResponse(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return NotifySearchResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<NotifySearchResponse> implements MessageAdapter<NotifySearchResponse> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, NotifySearchResponse.class);
        }

        @Override
        public int encodedSize(NotifySearchResponse value) {
            // Nothing but the kept bytes is written, so this equals their length; an empty
            // response sizes to 0 and encodes to zero bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NotifySearchResponse value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NotifySearchResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // With no declared fields, every tag falls through to this branch and is kept
                    // raw under its own tag and encoding.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<NotifySearchResponse, Builder> implements MessageBuilder<NotifySearchResponse> {
        public Builder() {
        }

        @Override
        public NotifySearchResponse build() {
            return new NotifySearchResponse(super.buildUnknownFields());
        }
    }
}
