/*
 * Represents an empty response with no declared fields, so every received tag ends up in the
 * unknown-field bytes and is written back unchanged on encode. Its Builder and private Adapter
 * follow the same flow as UpdateDeviceAuthTokenResponse, but they implement MessageBuilder and
 * MessageAdapter and carry no message options.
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

public final class UpdateFileSettingV2Response extends Message<UpdateFileSettingV2Response, UpdateFileSettingV2Response.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<UpdateFileSettingV2Response> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public UpdateFileSettingV2Response() {
    this(ByteString.EMPTY);
  }

  public UpdateFileSettingV2Response(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Keeps the unknown bytes so that rebuilding does not drop fields received from the wire.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows identity only, and no wire content appears in the string.
    return UpdateFileSettingV2Response.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<UpdateFileSettingV2Response, Builder> implements MessageBuilder<UpdateFileSettingV2Response> {
    @Override
    public UpdateFileSettingV2Response build() {
      return new UpdateFileSettingV2Response(super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<UpdateFileSettingV2Response> implements MessageAdapter<UpdateFileSettingV2Response> {
    Adapter() {
      // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UpdateFileSettingV2Response.class);
    }

    @Override
    public int encodedSize(UpdateFileSettingV2Response value) {
      // Equals the length of the unknown bytes, which is zero for an instance made with the
      // no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateFileSettingV2Response value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateFileSettingV2Response decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is unrecognised here, so each one is decoded by its own wire encoding and
      // stored. The loop ends when nextTag returns -1 at the end of this message.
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
