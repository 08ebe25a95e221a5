/*
 * Defines a protobuf message with no declared fields, serialised with the Wire library, whose
 * entire content lives in its unknown fields. Encoding writes those bytes back unchanged, sizing
 * returns their length, and decoding stores every tag it meets as an unknown field, so any payload
 * round-trips intact. The adapter and builder also implement MessageAdapter and MessageBuilder
 * from the proto package.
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

public final class NotifySearchRequest extends Message<NotifySearchRequest, NotifySearchRequest.Builder> {
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    /**
     * This must be declared after RAW_TYPE_ADAPTER, because static fields initialise in source
     * order and placing it first would leave ADAPTER null.
     */
    public static final ProtoAdapter<NotifySearchRequest> ADAPTER = NotifySearchRequest.RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    public NotifySearchRequest() {
        this(ByteString.EMPTY);
    }

    public NotifySearchRequest(ByteString unknownFields) {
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
        return NotifySearchRequest.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<NotifySearchRequest> implements MessageAdapter<NotifySearchRequest> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, NotifySearchRequest.class);
        }

        @Override
        public int encodedSize(NotifySearchRequest value) {
            // With no known fields, the size is just the length of the kept bytes; for example, it
            // is 0 for a message built with the no-argument constructor.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NotifySearchRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NotifySearchRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Every tag lands here because no field is declared. Reading by the peeked
                    // encoding keeps both the raw value and its wire type.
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

    public static final class Builder extends Message.Builder<NotifySearchRequest, Builder> implements MessageBuilder<NotifySearchRequest> {
        public Builder() {
        }

        @Override
        public NotifySearchRequest build() {
            return new NotifySearchRequest(super.buildUnknownFields());
        }
    }
}
