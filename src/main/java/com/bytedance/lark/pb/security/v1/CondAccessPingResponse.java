/*
 * A protobuf message with no declared fields, handled through Wire. Decoding places every field it
 * meets into the builder's unknown-field buffer. build() turns that buffer into the message, and
 * encoding writes the same bytes back out. The payload therefore survives a decode-and-encode
 * round trip untouched. newBuilder seeds a builder with the current unknown bytes, so rebuilding
 * yields an equal message.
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

public final class CondAccessPingResponse extends Message<CondAccessPingResponse, CondAccessPingResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<CondAccessPingResponse> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * Attaches the enabled message option to this type. This class never consults it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.Builder().enabled(true).build()).build();

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash, with no payload content.
    return CondAccessPingResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public CondAccessPingResponse() {
    this(ByteString.EMPTY);
  }

  public CondAccessPingResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  private static final class Adapter extends ProtoAdapter<CondAccessPingResponse> implements MessageAdapter<CondAccessPingResponse> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CondAccessPingResponse.class);
    }

    @Override
    public CondAccessPingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage below to close this message's scope in the reader.
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        // A tag of -1 marks the end of this message. A zero-length body breaks out on the first
        // pass.
        if (tag == -1) {
          break;
        } else {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Every field is unrecognised here, so its encoding is peeked and the raw value is
          // appended as an unknown field.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public int encodedSize(CondAccessPingResponse value) {
      // Only the raw unknown bytes are written, so the size equals their count, for example 0 for
      // an empty response.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CondAccessPingResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<CondAccessPingResponse, Builder> implements MessageBuilder<CondAccessPingResponse> {
    @Override
    public CondAccessPingResponse build() {
      return new CondAccessPingResponse(super.buildUnknownFields());
    }
  }
}
