/*
 * Represents a request with no declared fields for the device-apply switch: everything read from
 * the wire goes into the unknown-field bytes and is written back as-is. Adapter, Builder and
 * newBuilder only move those bytes between wire form and instance, and build() has nothing to
 * check. MESSAGE_OPTIONS is a constant message option with its flag set to TRUE.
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

public final class GetDeviceApplySwitchRequest extends Message<GetDeviceApplySwitchRequest, GetDeviceApplySwitchRequest.Builder> {
    private static final long serialVersionUID = 0L;
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final ProtoAdapter<GetDeviceApplySwitchRequest> ADAPTER = RAW_TYPE_ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().flag(Boolean.TRUE).build()).build();

    public GetDeviceApplySwitchRequest() {
        // The no-argument form holds no unknown bytes and encodes to an empty payload.
        this(ByteString.EMPTY);
    }

    public GetDeviceApplySwitchRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public GetDeviceApplySwitchRequest.Builder newBuilder() {
        GetDeviceApplySwitchRequest.Builder builder = new GetDeviceApplySwitchRequest.Builder();
        // Carries over the retained unknown bytes, so a rebuilt request encodes to the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return GetDeviceApplySwitchRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<GetDeviceApplySwitchRequest> implements MessageAdapter<GetDeviceApplySwitchRequest> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceApplySwitchRequest.class);
        }

        @Override
        public GetDeviceApplySwitchRequest decode(ProtoReader reader) throws IOException {
            GetDeviceApplySwitchRequest.Builder builder = new GetDeviceApplySwitchRequest.Builder();
            long token = reader.beginMessage();
            // Every tag up to the -1 end marker is unknown here; its value is decoded with the
            // encoding peeked from the key and kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                Object data = encoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, encoding, data);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(GetDeviceApplySwitchRequest that) {
            // The size comes only from the retained unknown bytes, for example 0 for a request
            // built with no arguments.
            return that.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceApplySwitchRequest value) throws IOException {
            // Writes the retained bytes exactly as stored, in the order they were read.
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<GetDeviceApplySwitchRequest, GetDeviceApplySwitchRequest.Builder> implements MessageBuilder<GetDeviceApplySwitchRequest> {

        @Override
        public GetDeviceApplySwitchRequest build() {
            GetDeviceApplySwitchRequest result = new GetDeviceApplySwitchRequest(super.buildUnknownFields());
            return result;
        }
    }
}
