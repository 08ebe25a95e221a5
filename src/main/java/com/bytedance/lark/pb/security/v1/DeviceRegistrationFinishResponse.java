/*
 * Represents a reply with no declared fields, so its encoded form is exactly its preserved unknown
 * bytes. decode sends every tag to the builder as an unknown field and build wraps them in a new
 * message. encode writes them back unchanged, and encodedSize is just their length.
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

public final class DeviceRegistrationFinishResponse extends Message<DeviceRegistrationFinishResponse, DeviceRegistrationFinishResponse.DeviceRegistrationFinishResponseBuilder> {
  /**
   * Concrete-typed view of the same adapter instance that ADAPTER exposes, which also implements
   * MessageAdapter.
   */
  public static final DeviceRegistrationFinishResponseAdapter RAW_TYPE_ADAPTER = new DeviceRegistrationFinishResponseAdapter();

  public static final ProtoAdapter<DeviceRegistrationFinishResponse> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * Holds a message option whose value is true; nothing in this class reads it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().value(Boolean.TRUE).build()).build();

  private static final long serialVersionUID = 0L;

  /**
   * A message made this way has no unknown bytes and encodes to zero bytes.
   */
  public DeviceRegistrationFinishResponse() {
    this(ByteString.EMPTY);
  }

  public DeviceRegistrationFinishResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * Carries the unknown bytes over, so a rebuilt message encodes to the same bytes as this one.
   */
  @Override
  public DeviceRegistrationFinishResponseBuilder newBuilder() {
    DeviceRegistrationFinishResponseBuilder builder = new DeviceRegistrationFinishResponseBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class DeviceRegistrationFinishResponseAdapter extends ProtoAdapter<DeviceRegistrationFinishResponse> implements MessageAdapter<DeviceRegistrationFinishResponse> {
    DeviceRegistrationFinishResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceRegistrationFinishResponse.class);
    }

    @Override
    public int encodedSize(DeviceRegistrationFinishResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceRegistrationFinishResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceRegistrationFinishResponse decode(ProtoReader reader) throws IOException {
      DeviceRegistrationFinishResponseBuilder builder = new DeviceRegistrationFinishResponseBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, every field is read by its peeked wire type and stored raw. Input
          // that carries fields still decodes and re-encodes them, and empty input yields an empty
          // reply.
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

  public static final class DeviceRegistrationFinishResponseBuilder extends Message.Builder<DeviceRegistrationFinishResponse, DeviceRegistrationFinishResponseBuilder> implements MessageBuilder<DeviceRegistrationFinishResponse> {
    public DeviceRegistrationFinishResponseBuilder() {
    }

    @Override
    public DeviceRegistrationFinishResponse build() {
      return new DeviceRegistrationFinishResponse(super.buildUnknownFields());
    }
  }
}
