/*
 * Defines a message with no declared fields, so all of its wire content lives in the unknown-field
 * bytes. Decoding through Adapter sends every tag into a Builder as an unknown field, and build()
 * wraps those bytes in a new instance. Encoding writes the same bytes back, so a decode followed
 * by an encode reproduces the payload. MESSAGE_OPTIONS is a static constant built once when the
 * class loads and is not read by the code here.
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

public final class UpdateDeviceAuthTokenResponse extends Message<UpdateDeviceAuthTokenResponse, UpdateDeviceAuthTokenResponse.Builder> {
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_options(new OptionsExt.Builder()
        .setEnabled(true)
        .build())
      .build();

  /**
   * RAW_TYPE_ADAPTER must be initialised before ADAPTER, which only aliases it under the generic
   * ProtoAdapter type.
   */
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<UpdateDeviceAuthTokenResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public UpdateDeviceAuthTokenResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateDeviceAuthTokenResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the retained unknown fields so that a message rebuilt from this builder encodes to
    // the same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and a hex hash, never the payload.
    return UpdateDeviceAuthTokenResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<UpdateDeviceAuthTokenResponse, Builder> implements proto.SecurityMessageBuilder<UpdateDeviceAuthTokenResponse> {
    @Override
    public UpdateDeviceAuthTokenResponse build() {
      return new UpdateDeviceAuthTokenResponse(super.buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<UpdateDeviceAuthTokenResponse> implements proto.SecurityMessageAdapter<UpdateDeviceAuthTokenResponse> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateDeviceAuthTokenResponse.class);
    }

    @Override
    public int encodedSize(UpdateDeviceAuthTokenResponse value) {
      // With no declared fields, the size is just the retained bytes, so an empty message encodes
      // to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateDeviceAuthTokenResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateDeviceAuthTokenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's span is consumed, and endMessage must receive the
      // token that beginMessage returned.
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
