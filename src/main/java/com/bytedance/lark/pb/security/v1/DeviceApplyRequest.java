/*
 * Carries a device application with a reason string (tag 1) and a requested ownership enum (tag
 * 2), converted to and from protobuf bytes with Wire. Decoding starts from "" and
 * OWNERSHIP_UNKNOWN and overwrites them with any fields present. Unrecognised data is kept as
 * unknown fields. build() refuses a missing ownership. Encoding writes the reason only when it is
 * non-null, always writes the ownership, then appends the preserved unknown bytes.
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

public final class DeviceApplyRequest extends Message<DeviceApplyRequest, DeviceApplyRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<DeviceApplyRequest> ADAPTER = RAW_TYPE_ADAPTER;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.Builder().enabled(true).build()).build();

  /**
   * Same value that decode assigns before reading fields. A fresh Builder still starts with null.
   */
  public static final DeviceInfo.Ownership DEFAULT_APPLY_OWNERSHIP = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN;

  public final String apply_reason;

  /**
   * 申请的归属
   */
  public final DeviceInfo.Ownership apply_ownership;

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both fields and the unknown bytes, so calling build on the copy recreates an equal
    // message.
    builder.applyReason = apply_reason;
    builder.applyOwnership = apply_ownership;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return DeviceApplyRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public DeviceApplyRequest(String apply_reason, DeviceInfo.Ownership apply_ownership) {
    this(apply_reason, apply_ownership, ByteString.EMPTY);
  }

  public DeviceApplyRequest(String apply_reason, DeviceInfo.Ownership apply_ownership, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.apply_reason = apply_reason;
    this.apply_ownership = apply_ownership;
  }

  private static final class Adapter extends ProtoAdapter<DeviceApplyRequest> implements MessageAdapter<DeviceApplyRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceApplyRequest.class);
    }

    @Override
    public DeviceApplyRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Seeding defaults lets payloads that omit fields still pass build's null check. An empty
      // payload yields apply_reason "" and OWNERSHIP_UNKNOWN.
      builder.applyReason = "";
      builder.applyOwnership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN;
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        } else {
          // If a tag repeats, the later value overwrites the earlier one in the builder.
          switch (tag) {
            case 1:
              builder.applyReason = ProtoAdapter.STRING.decode(reader);
              break;
            case 2:
              try {
                builder.applyOwnership = DeviceInfo.Ownership.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An ownership number this enum lacks, such as 7, is stored as a varint unknown
                // field under tag 2, while applyOwnership keeps its prior value. Re-encoding
                // writes the known ownership first and this unknown copy after it, so the unknown
                // number comes last on the wire.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
              break;
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public int encodedSize(DeviceApplyRequest value) {
      // Must match encode byte for byte. The reason counts only when non-null, and the ownership
      // always counts through the enum adapter.
      return (value.apply_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.apply_reason) : 0) + DeviceInfo.Ownership.ADAPTER.encodedSizeWithTag(2, value.apply_ownership) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceApplyRequest value) throws IOException {
      // apply_ownership gets no null guard because build rejects a null ownership.
      if (value.apply_reason != null)          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.apply_reason);
      DeviceInfo.Ownership.ADAPTER.encodeWithTag(writer, 2, value.apply_ownership);
      writer.writeBytes(value.unknownFields());
    }
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<DeviceApplyRequest, Builder> implements MessageBuilder<DeviceApplyRequest> {
    public String applyReason;

    public DeviceInfo.Ownership applyOwnership;

    @Override
    public DeviceApplyRequest build() {
      // Ownership is the only required field. A null applyReason passes and is then left out by
      // encode.
      if (applyOwnership == null)  {
        throw Internal.missingRequiredFields(applyOwnership, "apply_ownership");
      }
      return new DeviceApplyRequest(applyReason, applyOwnership, super.buildUnknownFields());
    }

    /**
     * Fluent setter for the required field. applyReason has no setter and is assigned through its
     * public field.
     */
    public Builder setApplyOwnership(DeviceInfo.Ownership applyOwnership) {
      this.applyOwnership = applyOwnership;
      return this;
    }
  }
}
