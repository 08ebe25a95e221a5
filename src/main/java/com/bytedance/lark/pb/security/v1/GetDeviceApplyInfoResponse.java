/*
 * Carries the reply to a device-apply-info query: two required flags, is_exist and is_apply, and
 * two optional nested messages, DeviceInfo and ApplyInfo, each coded by its own ADAPTER. Decoding
 * first sets both flags to false, then fills the Builder field by field by tag. build() checks
 * that both flags are present before it creates the immutable instance. Unrecognised tags are kept
 * as unknown bytes and are written after the known fields on encode. encodedSize and encode walk
 * the fields in the same order, 1 to 4, and skip absent nested messages the same way, which keeps
 * the computed size equal to the written length.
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

public final class GetDeviceApplyInfoResponse extends Message<GetDeviceApplyInfoResponse, GetDeviceApplyInfoResponse.Builder> {
    private static final long serialVersionUID = 0L;
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final ProtoAdapter<GetDeviceApplyInfoResponse> ADAPTER = RAW_TYPE_ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().flag(Boolean.TRUE).build()).build();
    /**
     * Both flag defaults are FALSE; DEFAULT_IS_APPLY reuses the same Boolean instance instead of
     * declaring its own.
     */
    public static final Boolean DEFAULT_IS_EXIST = Boolean.FALSE;
    public static final Boolean DEFAULT_IS_APPLY = DEFAULT_IS_EXIST;

    public final Boolean is_exist;

    /**
     * May be null when the reply has no field 2, because build() does not require it.
     */
    public final DeviceInfo device_info;

    public final Boolean is_apply;

    public final ApplyInfo apply_info;

    public GetDeviceApplyInfoResponse(Boolean is_exist, DeviceInfo device_info, Boolean is_apply, ApplyInfo apply_info) {
        this(is_exist, device_info, is_apply, apply_info, ByteString.EMPTY);
    }

    /**
     * Makes no null checks itself; only Builder.build() enforces the required flags.
     */
    public GetDeviceApplyInfoResponse(Boolean is_exist, DeviceInfo device_info, Boolean is_apply, ApplyInfo apply_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_exist = is_exist;
        this.device_info = device_info;
        this.is_apply = is_apply;
        this.apply_info = apply_info;
    }

    @Override
    public GetDeviceApplyInfoResponse.Builder newBuilder() {
        GetDeviceApplyInfoResponse.Builder builder = new GetDeviceApplyInfoResponse.Builder();
        // Copies references only; the source instance stays unchanged because its fields are
        // final.
        builder.is_exist = is_exist;
        builder.device_info = device_info;
        builder.is_apply = is_apply;
        builder.apply_info = apply_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return GetDeviceApplyInfoResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<GetDeviceApplyInfoResponse> implements MessageAdapter<GetDeviceApplyInfoResponse> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceApplyInfoResponse.class);
        }

        @Override
        public GetDeviceApplyInfoResponse decode(ProtoReader reader) throws IOException {
            GetDeviceApplyInfoResponse.Builder builder = new GetDeviceApplyInfoResponse.Builder();
            // Setting the flags to false here means a reply without tag 1 or 3 decodes with them
            // false instead of failing build().
            builder.is_exist = false;
            builder.is_apply = false;
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.is_exist = ProtoAdapter.BOOL.decode(reader); break;
                    // The nested message is read through DeviceInfo.ADAPTER. If tag 2 appears
                    // twice, the later value replaces the earlier one and the two are not merged.
                    case 2: builder.device_info = DeviceInfo.ADAPTER.decode(reader); break;
                    case 3: builder.is_apply = ProtoAdapter.BOOL.decode(reader); break;
                    case 4: builder.apply_info = ApplyInfo.ADAPTER.decode(reader); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object data = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, data);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(GetDeviceApplyInfoResponse that) {
            // For example, both flags set and no nested messages gives 2 + 2 = 4 bytes, since each
            // bool is a one-byte key plus a one-byte value. A non-null device_info adds its own
            // tagged, length-prefixed size.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, that.is_exist)
                    + (that.device_info != null ? DeviceInfo.ADAPTER.encodedSizeWithTag(2, that.device_info) : 0)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, that.is_apply)
                    + (that.apply_info != null ? ApplyInfo.ADAPTER.encodedSizeWithTag(4, that.apply_info) : 0)
                    + that.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceApplyInfoResponse value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_exist);
            // Nested fields are written only when present; this matches the null checks in
            // encodedSize, so the two lengths agree.
            if (value.device_info != null) {
                DeviceInfo.ADAPTER.encodeWithTag(writer, 2, value.device_info);
            }
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_apply);
            if (value.apply_info != null) {
                ApplyInfo.ADAPTER.encodeWithTag(writer, 4, value.apply_info);
            }
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<GetDeviceApplyInfoResponse, GetDeviceApplyInfoResponse.Builder> implements MessageBuilder<GetDeviceApplyInfoResponse> {

        public Boolean is_exist;

        public DeviceInfo device_info;

        public Boolean is_apply;

        public ApplyInfo apply_info;

        @Override
        public GetDeviceApplyInfoResponse build() {
            // Only the two flags are required; null nested messages pass.
            if (is_exist == null
                    || is_apply == null) {
                throw Internal.missingRequiredFields(is_exist, "is_exist", is_apply, "is_apply");
            }
            GetDeviceApplyInfoResponse result = new GetDeviceApplyInfoResponse(is_exist, device_info, is_apply, apply_info, super.buildUnknownFields());
            return result;
        }
    }
}
