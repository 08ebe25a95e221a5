/*
 * Holds the reply to the device-apply switch query as one required Boolean, is_enable, plus any
 * unknown fields carried through unchanged. Adapter.decode sets is_enable to false, overwrites it
 * from tag 1 if present, and passes the Builder to build(), which refuses a null value. encode
 * writes tag 1, then the retained unknown bytes. newBuilder copies an instance back into a Builder
 * so modified copies can be built.
 */
package com.bytedance.lark.pb.security.v1;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class GetDeviceApplySwitchResponse extends Message<GetDeviceApplySwitchResponse, GetDeviceApplySwitchResponse.Builder> {
    private static final long serialVersionUID = 0L;
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final ProtoAdapter<GetDeviceApplySwitchResponse> ADAPTER = RAW_TYPE_ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().flag(Boolean.TRUE).build()).build();
    /**
     * The value a reply gets when it omits tag 1; decode applies the same false value directly.
     */
    public static final Boolean DEFAULT_IS_ENABLE = Boolean.FALSE;

    public final Boolean is_enable;

    public GetDeviceApplySwitchResponse(Boolean is_enable) {
        this(is_enable, ByteString.EMPTY);
    }

    /**
     * Accepts a null is_enable; only Builder.build() rejects it.
     */
    public GetDeviceApplySwitchResponse(Boolean is_enable, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_enable = is_enable;
    }

    @Override
    public GetDeviceApplySwitchResponse.Builder newBuilder() {
        GetDeviceApplySwitchResponse.Builder builder = new GetDeviceApplySwitchResponse.Builder();
        builder.is_enable = is_enable;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return GetDeviceApplySwitchResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<GetDeviceApplySwitchResponse> implements MessageAdapter<GetDeviceApplySwitchResponse> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceApplySwitchResponse.class);
        }

        @Override
        public GetDeviceApplySwitchResponse decode(ProtoReader reader) throws IOException {
            GetDeviceApplySwitchResponse.Builder builder = new GetDeviceApplySwitchResponse.Builder();
            // Without this preset, a reply lacking tag 1 would leave is_enable null and build()
            // would throw.
            builder.is_enable = false;
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                if (tag == 1) {
                    builder.is_enable = ProtoAdapter.BOOL.decode(reader);
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object data = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, data);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(GetDeviceApplySwitchResponse that) {
            // For example, is_enable costs 2 bytes whether true or false (key 0x08 plus one value
            // byte), so an instance with no unknown fields encodes to 2 bytes. A false value is
            // still written.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, that.is_enable)
                    + that.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceApplySwitchResponse value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enable);
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<GetDeviceApplySwitchResponse, GetDeviceApplySwitchResponse.Builder> implements MessageBuilder<GetDeviceApplySwitchResponse> {

        public Boolean is_enable;

        @Override
        public GetDeviceApplySwitchResponse build() {
            // is_enable is the only required field, and the exception names it.
            if (is_enable == null) {
                throw Internal.missingRequiredFields(is_enable, "is_enable");
            }
            GetDeviceApplySwitchResponse result = new GetDeviceApplySwitchResponse(is_enable, super.buildUnknownFields());
            return result;
        }
    }
}
