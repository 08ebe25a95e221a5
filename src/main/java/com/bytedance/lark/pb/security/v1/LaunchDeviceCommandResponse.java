/*
 * Represents a launch-device-command response with no declared fields, serialised with Wire. Its
 * whole content is the unknown-field bytes: Adapter's decode stores every tag it meets as an
 * unknown field, and encode writes those bytes back. A message therefore passes through decode and
 * encode without losing data. MESSAGE_OPTIONS marks the type with the OptionsExt message flag.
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

import proto.SecurityMessageAdapter;
import proto.SecurityMessageBuilder;

public final class LaunchDeviceCommandResponse extends Message<LaunchDeviceCommandResponse, LaunchDeviceCommandResponse.Builder> {
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_options(new OptionsExt.OptionsBuilder().setMessageFlag(true).build()).build();

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<LaunchDeviceCommandResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * A response made this way encodes to zero bytes.
   */
  public LaunchDeviceCommandResponse() {
    this(ByteString.EMPTY);
  }

  public LaunchDeviceCommandResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carrying the unknown fields over is what lets a copy made through the builder keep
    // everything the original held.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return LaunchDeviceCommandResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<LaunchDeviceCommandResponse, Builder>
      implements SecurityMessageBuilder<LaunchDeviceCommandResponse> {
    @Override
    public LaunchDeviceCommandResponse build() {
      return new LaunchDeviceCommandResponse(super.buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<LaunchDeviceCommandResponse> implements SecurityMessageAdapter<LaunchDeviceCommandResponse>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LaunchDeviceCommandResponse.class);
    }

    @Override
    public int encodedSize(LaunchDeviceCommandResponse value) {
      // The size equals the retained unknown bytes, since no known field adds anything.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LaunchDeviceCommandResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LaunchDeviceCommandResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no switch, every tag lands in the unknown-field buffer, including any tag the sender
      // treats as a real field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
