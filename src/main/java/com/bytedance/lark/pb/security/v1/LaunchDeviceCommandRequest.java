/*
 * Carries one optional auth token string for a device-command launch request and converts it to
 * and from protobuf bytes with Wire. Builder collects the token and any unknown fields. Adapter
 * writes the token as tag 1, skipping it when null, and reads it back into a fresh Builder.
 * MESSAGE_OPTIONS is built once from OptionsExt with the message flag set.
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

public final class LaunchDeviceCommandRequest extends Message<LaunchDeviceCommandRequest, LaunchDeviceCommandRequest.Builder> {
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .message_options(new OptionsExt.OptionsBuilder().setMessageFlag(true).build()).build();

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<LaunchDeviceCommandRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public final String auth_token;

  public LaunchDeviceCommandRequest(String auth_token) {
    this(auth_token, ByteString.EMPTY);
  }

  /**
   * There is no required-field check: a null token is stored as is and simply left out of the
   * encoding.
   */
  public LaunchDeviceCommandRequest(String auth_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.auth_token = auth_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.authToken = auth_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Leaves the token out of the text, showing only the class name and hash code.
    return LaunchDeviceCommandRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<LaunchDeviceCommandRequest, Builder>
      implements SecurityMessageBuilder<LaunchDeviceCommandRequest> {
    public String authToken;

    public Builder setAuthToken(String authToken) {
      this.authToken = authToken;
      return this;
    }

    @Override
    public LaunchDeviceCommandRequest build() {
      // Unlike uid in GetUserLgwHeaderResponse, the token may be null here, so build never throws.
      return new LaunchDeviceCommandRequest(authToken, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<LaunchDeviceCommandRequest> implements SecurityMessageAdapter<LaunchDeviceCommandRequest>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LaunchDeviceCommandRequest.class);
    }

    @Override
    public int encodedSize(LaunchDeviceCommandRequest value) {
      // A null token adds nothing. A token of "xyz" adds 1 tag byte, 1 length byte and 3 data
      // bytes, 5 in all.
      return (value.auth_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.auth_token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LaunchDeviceCommandRequest value) throws IOException {
      if (value.auth_token != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_token);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LaunchDeviceCommandRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Because of this default, bytes with no tag 1 decode to an empty token, not null, so a null
      // token does not survive a round trip.
      builder.authToken = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.authToken = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown tags are read raw by their wire type and kept, so encode writes them back
            // unchanged.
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
}
