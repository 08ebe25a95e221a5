/*
 * A protobuf message with no declared fields, read and written through Wire. The adapter sends
 * every incoming field into the builder's unknown-field buffer, and build() wraps that buffer in a
 * new message. Whatever bytes arrive are therefore kept and written back unchanged. newBuilder
 * copies those bytes, so rebuilding a copy re-encodes the same payload.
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

public final class CondAccessPingRequest extends Message<CondAccessPingRequest, CondAccessPingRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<CondAccessPingRequest> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * Tags the message type with the enabled option. Nothing in this class reads it.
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
    // Prints only the class name and hex hash code, never any field content.
    return CondAccessPingRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public CondAccessPingRequest() {
    this(ByteString.EMPTY);
  }

  public CondAccessPingRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  private static final class Adapter extends ProtoAdapter<CondAccessPingRequest> implements MessageAdapter<CondAccessPingRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CondAccessPingRequest.class);
    }

    @Override
    public CondAccessPingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage after the loop, which closes this
      // message's length-delimited scope.
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        // nextTag returns -1 once this message's bytes are used up. An empty body stops at once
        // and yields a message with empty unknown fields.
        if (tag == -1) {
          break;
        } else {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // No tag is known here, so each field is read raw, using the encoding peeked from its
          // key, and stored as it came.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public int encodedSize(CondAccessPingRequest value) {
      // The size is exactly the preserved unknown bytes, because nothing else is written. An empty
      // message encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CondAccessPingRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<CondAccessPingRequest, Builder> implements MessageBuilder<CondAccessPingRequest> {
    @Override
    public CondAccessPingRequest build() {
      return new CondAccessPingRequest(super.buildUnknownFields());
    }
  }
}
