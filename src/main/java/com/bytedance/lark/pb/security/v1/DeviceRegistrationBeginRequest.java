/*
 * Wraps a request message that declares no fields, so its whole content is whatever unknown bytes
 * it was decoded or built with. encode writes those bytes back unchanged and encodedSize is their
 * length. decode routes every tag into the builder's unknown-field store before build wraps them
 * in a new message.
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

/**
 * 无任何Request参数
 */
public final class DeviceRegistrationBeginRequest extends Message<DeviceRegistrationBeginRequest, DeviceRegistrationBeginRequest.DeviceRegistrationBeginRequestBuilder> {
  /**
   * Exposes the adapter with its concrete type, which also implements MessageAdapter. ADAPTER
   * below is the same instance typed as a plain ProtoAdapter.
   */
  public static final DeviceRegistrationBeginRequestAdapter RAW_TYPE_ADAPTER = new DeviceRegistrationBeginRequestAdapter();

  public static final ProtoAdapter<DeviceRegistrationBeginRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * A message made this way has no unknown bytes and encodes to zero bytes.
   */
  public DeviceRegistrationBeginRequest() {
    this(ByteString.EMPTY);
  }

  public DeviceRegistrationBeginRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public DeviceRegistrationBeginRequestBuilder newBuilder() {
    DeviceRegistrationBeginRequestBuilder builder = new DeviceRegistrationBeginRequestBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Returns only the class name and the hex hash code, never any content.
   */
  @Override
  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class DeviceRegistrationBeginRequestAdapter extends ProtoAdapter<DeviceRegistrationBeginRequest> implements MessageAdapter<DeviceRegistrationBeginRequest> {
    DeviceRegistrationBeginRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceRegistrationBeginRequest.class);
    }

    @Override
    public int encodedSize(DeviceRegistrationBeginRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceRegistrationBeginRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceRegistrationBeginRequest decode(ProtoReader reader) throws IOException {
      DeviceRegistrationBeginRequestBuilder builder = new DeviceRegistrationBeginRequestBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // There are no known tags, so each tag's wire type is peeked and its value read raw.
          // Input that carries fields still decodes, and those fields come back out on encode.
          // Empty input gives an empty message.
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

  public static final class DeviceRegistrationBeginRequestBuilder extends Message.Builder<DeviceRegistrationBeginRequest, DeviceRegistrationBeginRequestBuilder> implements MessageBuilder<DeviceRegistrationBeginRequest> {
    public DeviceRegistrationBeginRequestBuilder() {
    }

    @Override
    public DeviceRegistrationBeginRequest build() {
      return new DeviceRegistrationBeginRequest(super.buildUnknownFields());
    }
  }
}
