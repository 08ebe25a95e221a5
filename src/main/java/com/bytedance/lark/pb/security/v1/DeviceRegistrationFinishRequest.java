/*
 * Sends a registration token string under tag 1 and converts it to and from protobuf bytes. The
 * builder is the only path that enforces the token: build throws when it is null. decode seeds a
 * non-null default, overwrites it from tag 1 and keeps other tags as unknown bytes, so a decoded
 * message always passes that check. encode always writes tag 1, followed by the unknown bytes.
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

public final class DeviceRegistrationFinishRequest extends Message<DeviceRegistrationFinishRequest, DeviceRegistrationFinishRequest.DeviceRegistrationFinishRequestBuilder> {
  public static final DeviceRegistrationFinishRequestAdapter RAW_TYPE_ADAPTER = new DeviceRegistrationFinishRequestAdapter();

  public static final ProtoAdapter<DeviceRegistrationFinishRequest> ADAPTER = RAW_TYPE_ADAPTER;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().value(Boolean.TRUE).build()).build();

  private static final long serialVersionUID = 0L;

  /**
   * Never null when made by the builder or by decode; the public constructors do not check it.
   */
  public final String registration_token;

  public DeviceRegistrationFinishRequest(String registration_token) {
    this(registration_token, ByteString.EMPTY);
  }

  public DeviceRegistrationFinishRequest(String registration_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.registration_token = registration_token;
  }

  @Override
  public DeviceRegistrationFinishRequestBuilder newBuilder() {
    DeviceRegistrationFinishRequestBuilder builder = new DeviceRegistrationFinishRequestBuilder();
    builder.registration_token = registration_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class DeviceRegistrationFinishRequestAdapter extends ProtoAdapter<DeviceRegistrationFinishRequest> implements MessageAdapter<DeviceRegistrationFinishRequest> {
    DeviceRegistrationFinishRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceRegistrationFinishRequest.class);
    }

    @Override
    public int encodedSize(DeviceRegistrationFinishRequest value) {
      // Has no null check, unlike the optional fields elsewhere, because the token is treated as
      // always present. For example, token "abc" costs one key byte, one length byte and three
      // data bytes, 5 in all, plus any unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.registration_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceRegistrationFinishRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.registration_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceRegistrationFinishRequest decode(ProtoReader reader) throws IOException {
      DeviceRegistrationFinishRequestBuilder builder = new DeviceRegistrationFinishRequestBuilder();
      // Seeding a non-null default means input that lacks tag 1 still passes the required check in
      // build.
      builder.registration_token = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            builder.registration_token = ProtoAdapter.STRING.decode(reader);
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

  public static final class DeviceRegistrationFinishRequestBuilder extends Message.Builder<DeviceRegistrationFinishRequest, DeviceRegistrationFinishRequestBuilder> implements MessageBuilder<DeviceRegistrationFinishRequest> {
    public String registration_token;

    public DeviceRegistrationFinishRequestBuilder() {
    }

    /**
     * Returns the builder itself so calls can be chained before build.
     */
    public DeviceRegistrationFinishRequestBuilder setRegistrationToken(String registration_token) {
      this.registration_token = registration_token;
      return this;
    }

    @Override
    public DeviceRegistrationFinishRequest build() {
      // Internal.missingRequiredFields builds an exception naming the field. Throwing it here
      // means the builder never produces a message with a null token.
      if (registration_token == null) {
        throw Internal.missingRequiredFields(registration_token, "registration_token");
      }
      return new DeviceRegistrationFinishRequest(registration_token, super.buildUnknownFields());
    }
  }
}
