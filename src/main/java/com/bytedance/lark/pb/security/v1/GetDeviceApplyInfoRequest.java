/*
 * Models a request with no declared fields: every tag read from the wire is kept as an unknown
 * field and written back untouched. Its encoded form is therefore just those retained bytes,
 * usually none. Adapter decodes through Builder and build(), which has no required fields and so
 * never throws; newBuilder copies the unknown bytes into a fresh Builder. MESSAGE_OPTIONS holds a
 * message-level option with flag set to TRUE and is built once when the class loads.
 */
package com.bytedance.lark.pb.security.v1;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class GetDeviceApplyInfoRequest extends Message<GetDeviceApplyInfoRequest, GetDeviceApplyInfoRequest.Builder> {
    private static final long serialVersionUID = 0L;
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final ProtoAdapter<GetDeviceApplyInfoRequest> ADAPTER = RAW_TYPE_ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().flag(Boolean.TRUE).build()).build();

    public GetDeviceApplyInfoRequest() {
        // An instance made this way serialises to zero bytes.
        this(ByteString.EMPTY);
    }

    public GetDeviceApplyInfoRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public GetDeviceApplyInfoRequest.Builder newBuilder() {
        GetDeviceApplyInfoRequest.Builder builder = new GetDeviceApplyInfoRequest.Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return GetDeviceApplyInfoRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<GetDeviceApplyInfoRequest> implements MessageAdapter<GetDeviceApplyInfoRequest> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceApplyInfoRequest.class);
        }

        @Override
        public GetDeviceApplyInfoRequest decode(ProtoReader reader) throws IOException {
            GetDeviceApplyInfoRequest.Builder builder = new GetDeviceApplyInfoRequest.Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag reports -1. Each tag is stored with its peeked encoding,
            // so nothing is lost on a round trip.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                Object data = encoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, encoding, data);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(GetDeviceApplyInfoRequest that) {
            // Equals the length of the retained unknown bytes, so a freshly made request reports
            // 0.
            return that.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceApplyInfoRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<GetDeviceApplyInfoRequest, GetDeviceApplyInfoRequest.Builder> implements MessageBuilder<GetDeviceApplyInfoRequest> {

        @Override
        public GetDeviceApplyInfoRequest build() {
            // buildUnknownFields hands over whatever addUnknownField or addUnknownFields
            // collected.
            GetDeviceApplyInfoRequest result = new GetDeviceApplyInfoRequest(super.buildUnknownFields());
            return result;
        }
    }
}
