/*
 * Models a request with no fields for a user Lgw header: its only content is the unknown fields
 * that arrive on the wire, which decode keeps and encode writes back unchanged. Builder.build()
 * wraps those bytes without any checks. newBuilder seeds a Builder with them, so a copy encodes
 * the same way.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class GetUserLgwHeaderRequest extends Message<GetUserLgwHeaderRequest, GetUserLgwHeaderRequest.Builder> {
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final ProtoAdapter<GetUserLgwHeaderRequest> ADAPTER = RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    public GetUserLgwHeaderRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    /**
     * Equivalent to passing ByteString.EMPTY; the result encodes to zero bytes.
     */
    public GetUserLgwHeaderRequest() {
        this(ByteString.EMPTY);
    }

    @Override
    public GetUserLgwHeaderRequest.Builder newBuilder() {
        GetUserLgwHeaderRequest.Builder builder = new GetUserLgwHeaderRequest.Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows only the class name and hex hash code, not any unknown-field content.
        return GetUserLgwHeaderRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<GetUserLgwHeaderRequest> implements MessageAdapter<GetUserLgwHeaderRequest> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserLgwHeaderRequest.class);
        }

        @Override
        public GetUserLgwHeaderRequest decode(ProtoReader reader) throws IOException {
            GetUserLgwHeaderRequest.Builder builder = new GetUserLgwHeaderRequest.Builder();
            long token = reader.beginMessage();
            // Reads until nextTag gives -1 and stores each field with its peeked wire encoding, so
            // a round trip keeps it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                Object data = encoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, encoding, data);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(GetUserLgwHeaderRequest that) {
            // Must match encode, which writes nothing but the retained bytes.
            return that.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserLgwHeaderRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<GetUserLgwHeaderRequest, GetUserLgwHeaderRequest.Builder> implements MessageBuilder<GetUserLgwHeaderRequest> {
        @Override
        public GetUserLgwHeaderRequest build() {
            // Never throws, since no field is required.
            return new GetUserLgwHeaderRequest(super.buildUnknownFields());
        }
    }
}
