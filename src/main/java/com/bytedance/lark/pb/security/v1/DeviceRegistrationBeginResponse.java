/*
 * Carries one optional Challenge message under tag 1 and converts it to and from protobuf bytes.
 * encode writes the challenge only when it is non-null and then appends the unknown bytes. decode
 * reads the nested challenge with Challenge.ADAPTER and keeps every other tag as an unknown field.
 * newBuilder and build copy the challenge and the unknown bytes between message and builder.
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

public final class DeviceRegistrationBeginResponse extends Message<DeviceRegistrationBeginResponse, DeviceRegistrationBeginResponse.DeviceRegistrationBeginResponseBuilder> {
  /**
   * Concrete-typed view of the same adapter instance that ADAPTER exposes.
   */
  public static final DeviceRegistrationBeginResponseAdapter RAW_TYPE_ADAPTER = new DeviceRegistrationBeginResponseAdapter();

  public static final ProtoAdapter<DeviceRegistrationBeginResponse> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * Holds a message option whose value is true; nothing in this class reads it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().value(Boolean.TRUE).build()).build();

  private static final long serialVersionUID = 0L;

  /**
   * decode sets no default for this field, so it stays null when tag 1 is absent, and callers must
   * check for null.
   */
  public final Challenge challenge;

  public DeviceRegistrationBeginResponse(Challenge challenge) {
    this(challenge, ByteString.EMPTY);
  }

  public DeviceRegistrationBeginResponse(Challenge challenge, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.challenge = challenge;
  }

  @Override
  public DeviceRegistrationBeginResponseBuilder newBuilder() {
    DeviceRegistrationBeginResponseBuilder builder = new DeviceRegistrationBeginResponseBuilder();
    // The Challenge reference is shared between this message and the builder, not copied.
    builder.challenge = challenge;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class DeviceRegistrationBeginResponseAdapter extends ProtoAdapter<DeviceRegistrationBeginResponse> implements MessageAdapter<DeviceRegistrationBeginResponse> {
    DeviceRegistrationBeginResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceRegistrationBeginResponse.class);
    }

    @Override
    public int encodedSize(DeviceRegistrationBeginResponse value) {
      // For a non-null challenge this counts its key, length prefix and nested bytes, and for null
      // it counts zero, matching the null check in encode.
      return (value.challenge != null ? Challenge.ADAPTER.encodedSizeWithTag(1, value.challenge) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceRegistrationBeginResponse value) throws IOException {
      if (value.challenge != null) {
        Challenge.ADAPTER.encodeWithTag(writer, 1, value.challenge);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceRegistrationBeginResponse decode(ProtoReader reader) throws IOException {
      DeviceRegistrationBeginResponseBuilder builder = new DeviceRegistrationBeginResponseBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A second tag 1 replaces the earlier challenge rather than merging into it.
            builder.challenge = Challenge.ADAPTER.decode(reader);
            break;
          }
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

  public static final class DeviceRegistrationBeginResponseBuilder extends Message.Builder<DeviceRegistrationBeginResponse, DeviceRegistrationBeginResponseBuilder> implements MessageBuilder<DeviceRegistrationBeginResponse> {
    public Challenge challenge;

    public DeviceRegistrationBeginResponseBuilder() {
    }

    @Override
    public DeviceRegistrationBeginResponse build() {
      // Runs no required check, so an unset challenge reaches the message as null.
      return new DeviceRegistrationBeginResponse(challenge, super.buildUnknownFields());
    }
  }
}
