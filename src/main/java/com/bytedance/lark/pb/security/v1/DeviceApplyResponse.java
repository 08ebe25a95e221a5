/*
 * Carries the status of a device application (tag 1, an ApplyInfo.Status enum), converted to and
 * from protobuf bytes with Wire. Decoding begins from STATUS_UNKNOWN, replaces it with any status
 * on the wire, and keeps other tags as unknown fields. build() rejects a null status. That
 * guarantee lets encodedSize and encode use the status without checking it.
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

final public class DeviceApplyResponse extends Message<DeviceApplyResponse, DeviceApplyResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<DeviceApplyResponse> ADAPTER = RAW_TYPE_ADAPTER;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.Builder().enabled(true).build()).build();

  /**
   * Equals the starting value decode puts in the builder. A fresh Builder holds null until it is
   * set.
   */
  public static final ApplyInfo.Status DEFAULT_STATUS = ApplyInfo.Status.STATUS_UNKNOWN;

  public final ApplyInfo.Status status;

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying status and unknown bytes means build on this builder reproduces the same message.
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return DeviceApplyResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public DeviceApplyResponse(ApplyInfo.Status status) {
    this(status, ByteString.EMPTY);
  }

  public DeviceApplyResponse(ApplyInfo.Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  private static final class Adapter extends ProtoAdapter<DeviceApplyResponse> implements MessageAdapter<DeviceApplyResponse> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceApplyResponse.class);
    }

    @Override
    public DeviceApplyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Seeding the default means a response with no status field still builds, reporting
      // STATUS_UNKNOWN.
      builder.status = ApplyInfo.Status.STATUS_UNKNOWN;
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        } else {
          // A repeated tag 1 overwrites the earlier status.
          switch (tag) {
            case 1:
              try {
                builder.status = ApplyInfo.Status.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A status number unknown to the enum is kept as a varint unknown field rather
                // than dropped, and builder.status keeps its previous value. It is written back
                // after the known status on encode.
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
    public int encodedSize(DeviceApplyResponse value) {
      // status is counted unconditionally, relying on build's non-null rule. Unknown bytes are
      // added on top.
      return ApplyInfo.Status.ADAPTER.encodedSizeWithTag(1, value.status) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceApplyResponse value) throws IOException {
      // Known field first, then the preserved unknown bytes, matching the size computed above.
      ApplyInfo.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<DeviceApplyResponse, Builder> implements MessageBuilder<DeviceApplyResponse> {
    public ApplyInfo.Status status;

    @Override
    public DeviceApplyResponse build() {
      // The only required field. Its absence raises the exception built by missingRequiredFields
      // naming "status".
      if (status == null)  {
        throw Internal.missingRequiredFields(status, "status");
      }
      return new DeviceApplyResponse(status, super.buildUnknownFields());
    }
  }
}
